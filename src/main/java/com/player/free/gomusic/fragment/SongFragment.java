/*
 * Shows the songs loaded by SongManager in a list whose first row is a header marker. onCreateView
 * takes the host as the song-click listener and binds the view. onViewCreated then starts loading.
 * The adapter is created only when SongManager reports completion, and at that point the first
 * song is passed to the host MainActivity. getSongs exposes the loaded list.
 */
package com.player.free.gomusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.R;
import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.adapter.SongOfflineAdapter;
import com.player.free.gomusic.callback.OnClickItemSongRecyclerView;
import com.player.free.gomusic.manager.SongManager;
import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class SongFragment extends Fragment {
    @Bind(R.id.recycler_view_music)
    RecyclerView recyclerView;
    /**
     * Holds one Integer header marker followed by Song objects, while songs holds only the songs.
     */
    private ArrayList<Object> arrayList;
    private SongOfflineAdapter songOfflineAdapter;
    /**
     * Host activity, taken in onCreateView and handed to each adapter created in onComplete.
     */
    private OnClickItemSongRecyclerView onClickItemSongRecyclerView;
    private ArrayList<Song> songs;

    public SongFragment() {
    }

    public static SongFragment newInstance(Bundle bundle) {
        SongFragment fragment = new SongFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerView) getActivity();
        View view = inflater.inflate(R.layout.fragment_song, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        initializeViews();
        initListener();
    }

    private void initListener() {
    }

    private void initializeViews() {
        setUpRecyclerView();
    }

    private void getData() {
    }

    public void setUpRecyclerView() {
        // Each call starts with fresh lists, so an earlier result is not mixed into this one.
        arrayList = new ArrayList<>();
        songs = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list has no adapter until onComplete runs, so it shows nothing while songs load.
        SongManager songManager = new SongManager(getContext(), new SongManager.OnListenerLoadSong() {
            @Override
            public void onComplete(ArrayList<Song> arr) {
                // Both lists are cleared before refilling, so a repeated completion does not
                // duplicate rows. For example, 3 songs give arrayList [1, s0, s1, s2], which is 4
                // rows.
                songs.clear();
                arrayList.clear();
                songs.addAll(arr);
                // header row marker ahead of the song rows
                arrayList.add(0, 1);
                arrayList.addAll(songs);
                // A new adapter is built on every completion and receives both the mixed row list
                // and the songs-only list.
                songOfflineAdapter = new SongOfflineAdapter(arrayList, songs, 1);
                recyclerView.setAdapter(songOfflineAdapter);
                songOfflineAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                // With no songs, or once the fragment has left its activity, only the list is
                // filled and the MainActivity update is skipped; otherwise the first song is
                // passed on. The host must be a MainActivity for this cast.
                if (arr.size() != 0 && getActivity() != null) {
                    ((MainActivity) getActivity()).updateUISong(arr.get(0));
                }
            }
        });
        // Loading starts here, and onComplete fills the lists later.
        songManager.execute();
    }

    /**
     * Returns the live list itself. It is null before setUpRecyclerView and empty until onComplete
     * runs.
     */
    public ArrayList<Song> getSongs() {
        return songs;
    }
}
