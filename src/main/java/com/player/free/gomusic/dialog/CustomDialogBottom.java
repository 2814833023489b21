/*
 * Shows one song in a bottom dialog with rows to cancel, share, add to a playlist or play it next.
 * The constructor inflates the layout, binds the views and then fills and wires them in that
 * order. Sharing is handled inside the dialog. Adding and play-next are forwarded to an
 * OnListenerDialogBottom set from outside. Every row that acts on the song dismisses the dialog
 * after the action.
 */
package com.player.free.gomusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.utils.HelpUtils;

/**
 * This is class CustomDialog work as dialog for a song.
 * We have some button including:
 * - Add this Song to Playlist of the user.
 * - They can Share this song.
 * - And Play Next this song in Queue of Music.
 * - Ringtone (no action yet).
 */

public class CustomDialogBottom extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextView txtCancelDialog;
    @Bind(R.id.txt_name_play)
    TextView txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextView txtArtistPlay;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_play_next)
    RelativeLayout relativePlayNext;
    @Bind(R.id.relative_ringtone)
    RelativeLayout relativeRingTone;

    private Song song;
    /**
     * Must be set through setOnListenerDialogBottom before the add or play-next rows are tapped,
     * because their handlers call it without a null check.
     */
    private OnListenerDialogBottom onListenerDialogBottom;

    // Setup Listener
    public void setOnListenerDialogBottom(OnListenerDialogBottom onListenerDialogBottom) {
        this.onListenerDialogBottom = onListenerDialogBottom;
    }

    /**
     * Instantiates a new Custom dialog bottom.
     *
     * @param context the context
     * @param song    the song
     */
    public CustomDialogBottom(@NonNull Context context, Song song) {
        super(context);
        // Window features must be requested before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_song);
        this.song = song;
        // Binding needs the content view already set so the ids resolve; initViews and
        // initListener then rely on the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    /**
     * Init listener.
     */
    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogBottom.this.dismiss();
            }
        });
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the song's data path and title to HelpUtils to build the share action.
                HelpUtils.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                CustomDialogBottom.this.dismiss();
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBottom.onClickAdd(song);
                CustomDialogBottom.this.dismiss();
            }
        });
        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListenerDialogBottom.onClickPlayNext(song);
                CustomDialogBottom.this.dismiss();
                // The toast is shown after dismiss, using the dialog's context.
                Toast.makeText(getContext(), "Add play next", Toast.LENGTH_SHORT).show();
            }
        });
        relativeRingTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show, and full width with
        // wrapped height sizes the dialog to its rows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Init views.
     */
    private void initViews() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getNameAlbum());
        // Glide scales the cover to 200 by 200 pixels and falls back to bg_girl when loading
        // fails.
        Glide.with(getContext()).load(song.getImageSong()).error(R.drawable.bg_girl).override(200, 200).into(imgSong);
    }

    public interface OnListenerDialogBottom {
        void onClickAdd(Song song);

        void onClickPlayNext(Song song);

    }

}
