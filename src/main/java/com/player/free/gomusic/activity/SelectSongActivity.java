/*
 * Lets the user choose songs for a new playlist whose name arrives in the NAME_PLAYLIST extra.
 * initViews sets the background and flags, then setUpView builds the lists and adapter and loads
 * every song from SongManager. initListener runs afterwards because it needs that adapter.
 * Selection is tracked in two ways: listPosition holds positions toggled by item taps, while
 * checkAll, flipped by the select-all row, makes Done take every song. Done builds a PlaylistSong
 * from the chosen songs, the first cover image found and the current time, saves it through the
 * playlist manager and returns RESULT_OK.
 */
package com.player.free.gomusic.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.AppController;
import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.SongAddPlayListAdapter;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.manager.SongManager;
import com.player.free.gomusic.model.PlaylistSong;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectSongActivity extends AppCompatActivity {
    @Bind(R.id.recycler_view_song)
    RecyclerView recyclerViewSong;
    @Bind(R.id.txt_done)
    TextView txtDone;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.relative_select_all)
    RelativeLayout relativeAll;
    @Bind(R.id.img_tick_all)
    ImageView imgTickAll;
    @Bind(R.id.image_view)
    ImageView imageView;
    private SongAddPlayListAdapter songAddPlayListAdapter;

    private ArrayList<Song> songsRecyclerView;
    /**
     * Indexes into songsRecyclerView, kept in tap order; only read when checkAll is false.
     */
    private ArrayList<Integer> listPosition;
    private boolean checkAll;
    /**
     * Cover image for the new playlist; it stays null when no chosen song has an image.
     */
    private String path;
    /**
     * Starts at -1 and becomes 1 once a cover path is taken, so later songs do not overwrite the
     * first image.
     */
    private int check;
    private String namePlaylist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initViews() {
        checkAll = false;
        String background = SharePreSongManager.getInstanceFavorite(AppController.getContext()).
                getBackground(AppController.getContext());
        ImageUtils.setImageFromAsset(AppController.getContext(), background, imageView);
        imgTickAll.setImageResource(R.drawable.no_tick);
        check = -1;
        namePlaylist = getIntent().getStringExtra(PlayListAddActivity.NAME_PLAYLIST);
        setUpView();
    }

    private void initListener() {
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<Song> songs = new ArrayList<>();
                // With checkAll the whole list is used in list order and listPosition is ignored.
                if (checkAll) {
                    songs.clear();
                    songs.addAll(songsRecyclerView);
                    // The first song with an image becomes the playlist cover
                    for (Song song : songs) {
                        if (song.getImageSong() != null && check == -1) {
                            path = song.getImageSong();
                            check = 1;
                        }
                    }
                } else {
                    songs.clear();
                    // Songs are added in tap order, not list order. For example, tapping positions
                    // 4 and then 1 yields songs at 4 and 1 in that order.
                    for (int i = 0; i < listPosition.size(); i++) {
                        // The first selected song with an image becomes the playlist cover
                        if (songsRecyclerView.get(listPosition.get(i)).getImageSong() != null && check == -1) {
                            path = songsRecyclerView.get(listPosition.get(i)).getImageSong();
                            check = 1;
                        }
                        songs.add(songsRecyclerView.get(listPosition.get(i)));
                    }
                }
                // If nothing was selected, the playlist is still created, with an empty song list
                // and a null cover.
                PlaylistSong playlistSong = new PlaylistSong(path, namePlaylist, songs, getStringCurrentDate());
                SharePrePlayListManager.getInstance(SelectSongActivity.this).addNamePlayList(playlistSong);
                SharePrePlayListManager.getInstance(SelectSongActivity.this).savePlaylist();
                setResult(RESULT_OK);
                finish();
            }
        });
        relativeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkAll) {
                    checkAll = true;
                } else {
                    checkAll = false;
                }
                handlingSelectAll(checkAll);
            }
        });
        songAddPlayListAdapter.setOnClickItemSongDialog(new SongAddPlayListAdapter.OnClickItemSongDialog() {
            @Override
            public void onItemSelectedAdd(int position) {
                handlingGetListSongSelected(position);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private String getStringCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return sdf.format(new Date());
    }

    /**
     * Updates each song's choose flag and the tick icon. Turning it off also clears listPosition,
     * as every song then shows unticked.
     */
    public void handlingSelectAll(boolean check) {
        if (check == false) {
            imgTickAll.setImageResource(R.drawable.no_tick);
            listPosition.clear();
            for (int i = 0; i < songsRecyclerView.size(); i++) {
                songsRecyclerView.get(i).setChoose(false);
            }
        } else {
            imgTickAll.setImageResource(R.drawable.ic_ticked);
            // Turning select-all on adds nothing to listPosition; Done relies on checkAll instead.
            for (int i = 0; i < songsRecyclerView.size(); i++) {
                songsRecyclerView.get(i).setChoose(true);
            }
        }
        songAddPlayListAdapter.notifyDataSetChanged();
    }

    // Toggles the position in the selection list
    private void handlingGetListSongSelected(int position) {
        boolean isNew = true;
        // Example: with [2, 5], tapping 5 removes it and leaves [2], while tapping 7 gives [2, 5,
        // 7]. An empty list simply takes the position and returns.
        if (listPosition.size() != 0) {
            for (int i = 0; i < listPosition.size(); i++) {
                // The Integer is unboxed, so this compares values, not object identity.
                if (listPosition.get(i) == position) {
                    isNew = false;
                    // remove(int) removes by index. The break stops the loop before it runs over
                    // the shifted indices.
                    listPosition.remove(i);
                    break;
                }
            }
        } else {
            listPosition.add(position);
            return;
        }
        if (isNew) {
            listPosition.add(position);
        }
    }

    public void setUpView() {
        listPosition = new ArrayList<>();
        songsRecyclerView = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getContext());
        recyclerViewSong.setLayoutManager(layoutManager);
        songAddPlayListAdapter = new SongAddPlayListAdapter(songsRecyclerView);
        recyclerViewSong.setAdapter(songAddPlayListAdapter);
        updateRecyclerSong();
    }

    public void updateRecyclerSong() {
        songsRecyclerView.clear();
        // Refilled in place because the adapter holds this list; the positions stored in
        // listPosition index into it.
        songsRecyclerView.addAll(SongManager.arrSong(AppController.getContext()));
        songAddPlayListAdapter.notifyDataSetChanged();
    }
}
