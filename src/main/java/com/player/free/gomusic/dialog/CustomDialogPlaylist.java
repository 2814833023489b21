/*
 * Shows a playlist's cover, name and song count in a dialog with rows to cancel, rename or delete
 * it. Both rename and delete change the playlist through the shared SharePrePlayListManager, keyed
 * by the playlist's dateAdded. Each then saves all playlists and notifies an
 * OnListenerPlaylistDialog so the caller can refresh. Renaming opens a second AlertDialog built on
 * the stored context, so it stays on screen after this dialog is dismissed.
 */
package com.player.free.gomusic.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.AppController;
import com.player.free.gomusic.R;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.model.PlaylistSong;

/**
 * This is class CustomDialog work as dialog for a playlist.
 * We have some button including:
 * - Delete Playlist of the user.
 * - Rename the Playlist.
 * - View information of the Playlist.
 */

public class CustomDialogPlaylist extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextView txtCancelDialog;
    @Bind(R.id.txt_artist_play)
    TextView txtNumberSong;
    @Bind(R.id.txt_name_play)
    TextView txtNameSong;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_rename_playlist)
    RelativeLayout relativeRename;

    /**
     * The Context.
     */
    private Context context;
    /**
     * The Playlist song.
     */
    private PlaylistSong playlistSong;
    /**
     * The Listener to Play list dialog.
     */
    private OnListenerPlaylistDialog onListenerPlaylistDialog;

    /**
     * Sets listener to playlist dialog.
     *
     * @param onListenerPlaylistDialog the on listener playlist dialog
     */
    public void setOnListenerPlaylistDialog(OnListenerPlaylistDialog onListenerPlaylistDialog) {
        this.onListenerPlaylistDialog = onListenerPlaylistDialog;
    }

    /**
     * Instantiates a new Custom dialog playlist.
     *
     * @param context      the context
     * @param playlistSong the playlist song
     */
    public CustomDialogPlaylist(@NonNull Context context, PlaylistSong playlistSong) {
        super(context);
        // Requesting no title has to happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_all);
        this.context = context;
        this.playlistSong = playlistSong;
        // Views are bound only after the layout is set; setUpView then reads the bound fields.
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
                CustomDialogPlaylist.this.dismiss();
            }
        });
        relativeRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename dialog is opened first and does not depend on this one, so dismissing
                // here leaves it visible.
                showDialogRename();
                CustomDialogPlaylist.this.dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: delete the entry by its dateAdded key, then persist, then notify
                // the listener so it sees the saved state.
                dismiss();
                SharePrePlayListManager.getInstance(AppController.getContext()).deleteItemPlaylist(playlistSong.getDateAdded());
                SharePrePlayListManager.getInstance(AppController.getContext()).savePlaylist();
                onListenerPlaylistDialog.onDeletePlaylist();
            }
        });
    }

    /**
     * Show dialog rename.
     */
    public void showDialogRename() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated without a parent because the AlertDialog supplies its own
        // container through setView.
        View dialogView = layoutInflater.inflate(R.layout.item_create_playlist, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_name);
        editText.setText(playlistSong.getNamePlaylist());
        // Puts the cursor after the current name so the user can keep typing at the end.
        editText.setSelection(editText.getText().length());
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) dialogView.findViewById(R.id.btn_ok);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        // Asks for the soft keyboard to show when the rename dialog opens.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playlistName = editText.getText().toString();
                // An empty name is ignored and the dialog stays open. Any other text, including
                // only spaces, renames, saves, notifies and closes.
                if (!playlistName.equals("")) {
                    SharePrePlayListManager.getInstance(AppController.getContext()).renamePlaylist(playlistSong.getDateAdded(), playlistName);
                    SharePrePlayListManager.getInstance(AppController.getContext()).savePlaylist();
                    onListenerPlaylistDialog.onRenamePlaylist();
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Init views.
     */
    private void initViews() {
        setUpView();
    }

    /**
     * Sets up view.
     */
    public void setUpView() {
        // A null image path skips straight to the bg_girl drawable, and a path that fails to load
        // falls back to the same image. Both are scaled to 100 by 100 pixels.
        if (playlistSong.getPathImage() != null) {
            Glide.with(context).load(playlistSong.getPathImage()).error(R.drawable.bg_girl).override(100, 100).into(imgSong);
        } else
            Glide.with(context).load(R.drawable.bg_girl).override(100, 100).into(imgSong);
        txtNameSong.setText(playlistSong.getNamePlaylist());
        // The count is the size of the playlist's song list followed by " songs", so 3 songs give
        // "3 songs" and 1 gives "1 songs".
        txtNumberSong.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * The interface Listener playlist dialog.
     */
    public interface OnListenerPlaylistDialog {
        /**
         * Called after a delete has been saved.
         */
        void onDeletePlaylist();

        /**
         * Called after a rename has been saved.
         */
        void onRenamePlaylist();
    }
}
