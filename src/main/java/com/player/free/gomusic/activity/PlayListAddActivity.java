/*
 * Lets the user put a song into a playlist, either an existing one or a new one they name.
 * onCreate binds the views first, then initView reads the intent extras, loads the background and
 * fills the list from the shared playlist manager. initListener has to come after initView,
 * because it registers a listener on the adapter that initView creates. Tapping a playlist adds
 * the song to it, saves and finishes with RESULT_OK. The add button opens a name dialog: with type
 * 1 it passes the name to SelectSongActivity and waits for the result, otherwise it creates a
 * playlist holding only the current song.
 */
package com.player.free.gomusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.AppController;
import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.PlaylistSongAdapter;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.model.PlaylistSong;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PlayListAddActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult to recognise the result coming back from SelectSongActivity.
     */
    private static final int REQUEST_CODE_PLAYLIST = 200;
    /**
     * Extra key for the new playlist name; SelectSongActivity reads it back with this same
     * constant.
     */
    public static final String NAME_PLAYLIST = "NAME_PLAYLIST";
    @Bind(R.id.recycler_view_song_playlist)
    RecyclerView recyclerView;
    @Bind(R.id.add_play_list)
    ImageView imageAdd;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.image_view)
    ImageView imageView;
    private PlaylistSongAdapter playlistSongAdapter;
    private ArrayList<PlaylistSong> arrayList;
    public Song song;
    public int typeAdd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        // Must run before initView, which dereferences recyclerView and imageView.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        imageAdd.setOnClickListener(this);

        playlistSongAdapter.setOnClickPlaylistItem(new PlaylistSongAdapter.OnClickPlaylistItem() {
            @Override
            public void onClickItemPlaylist(PlaylistSong playlistSong, int position) {
                // The playlist is handed to the manager by its getDateAdded string, which for
                // playlists created here is the timestamp from getStringCurrentDate. savePlaylist
                // is called right after every change in this class.
                SharePrePlayListManager.getInstance(PlayListAddActivity.this).addSongToPlaylist(
                        song, playlistSong.getDateAdded());
                SharePrePlayListManager.getInstance(PlayListAddActivity.this).savePlaylist();
                // RESULT_OK is set before finish so the starting activity receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onClickMorePlaylist(PlaylistSong playlistSong) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initView() {
        typeAdd = getIntent().getIntExtra("KEY_TYPE_ADD", 1);
        String background = SharePreSongManager.getInstanceFavorite(AppController.getContext()).
                getBackground(AppController.getContext());
        ImageUtils.setImageFromAsset(AppController.getContext(), background, imageView);

        // The adapter keeps this same list object, so updateRecyclerView refills it in place
        // rather than replacing it.
        arrayList = new ArrayList<>();
        playlistSongAdapter = new PlaylistSongAdapter(arrayList, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(playlistSongAdapter);
        updateRecyclerView();

        // Stays null when the intent carries no SONG_ADD_PLAY_LIST extra.
        song = (Song) getIntent().getSerializableExtra("SONG_ADD_PLAY_LIST");
    }

    /**
     * Safe to call repeatedly because the list is cleared first. A null from getArrayPlaylist
     * leaves the list empty instead of failing.
     */
    public void updateRecyclerView() {
        arrayList.clear();
        if (SharePrePlayListManager.getInstance(AppController.getContext()).getArrayPlaylist() != null) {
            arrayList.addAll(SharePrePlayListManager.getInstance(AppController.getContext()).getArrayPlaylist());
        }
        playlistSongAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_play_list:
                showDialogRename();
                break;
        }
    }

    public void showDialogRename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.item_create_playlist, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_name);
        // Places the cursor after any text the layout already put in the field.
        editText.setSelection(editText.getText().length());
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) dialogView.findViewById(R.id.btn_ok);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // Shows the soft keyboard as soon as the dialog opens, so the name can be typed at once.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = editText.getText().toString();
                // An empty name does nothing and the dialog stays open; a name made only of spaces
                // still passes this check.
                if (!name.equals("")) {
                    // Type 1: create an empty playlist and pick its songs; otherwise add the current song
                    if (typeAdd == 1) {
                        Intent intent = new Intent();
                        intent.putExtra(NAME_PLAYLIST, name);
                        intent.setClass(PlayListAddActivity.this, SelectSongActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_PLAYLIST);
                    } else {
                        ArrayList<Song> songs = new ArrayList<>();
                        songs.add(song);
                        // The song's own image becomes the cover, and the current time becomes the
                        // playlist's date string.
                        PlaylistSong playlistSong = new PlaylistSong(song.getImageSong(), name, songs,
                                getStringCurrentDate());
                        SharePrePlayListManager.getInstance(PlayListAddActivity.this).addNamePlayList(playlistSong);
                        SharePrePlayListManager.getInstance(PlayListAddActivity.this).savePlaylist();
                        setResult(RESULT_OK);
                        finish();
                    }
                    // Dismissed in both branches. With type 1 the activity itself stays open,
                    // waiting for SelectSongActivity to return.
                    alertDialog.dismiss();
                }
            }
        });
        // The transparent window background lets only the inflated layout's shape show. setLayout
        // after create shrinks the window to wrap its content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    private String getStringCurrentDate() {
        // Every field is zero padded to a fixed width with whole-second resolution, so two
        // playlists created within the same second get identical strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return sdf.format(new Date());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving SelectSongActivity with back, keeps this screen open.
        // On success the list is refreshed, RESULT_OK is passed on and the activity closes.
        if (requestCode == REQUEST_CODE_PLAYLIST && resultCode == RESULT_OK) {
            updateRecyclerView();
            setResult(RESULT_OK);
            finish();
        }
    }
}
