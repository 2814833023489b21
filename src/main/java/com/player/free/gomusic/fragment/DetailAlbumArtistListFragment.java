/*
 * Shows the songs of one album, artist or playlist under a toolbar and cover image, chosen by the
 * KEY_POSITION_DETAIL argument (2, 3 or 4). onViewCreated installs the toolbar as the activity's
 * action bar. The switch in initRecyclerView then reads the matching Parcelable, sets the title
 * and cover, builds a SongOfflineAdapter over two lists and fills them. Song taps go to the host
 * activity, which must implement OnClickItemSongRecyclerView. The update methods fill arrayList
 * with a leading marker followed by the songs, while songs holds the songs alone.
 */
package com.player.free.gomusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.SongOfflineAdapter;
import com.player.free.gomusic.callback.OnClickItemSongRecyclerView;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.manager.SongManager;
import com.player.free.gomusic.model.Album;
import com.player.free.gomusic.model.Artist;
import com.player.free.gomusic.model.PlaylistSong;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.utils.ImageUtils;

import java.util.ArrayList;

public class DetailAlbumArtistListFragment extends Fragment {
    /**
     * Adapter rows: the Integer 1 at index 0, then every element of songs, so after an update its
     * size is songs.size() + 1.
     */
    private ArrayList<Object> arrayList;

    @Bind(R.id.recyclerViewSong)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_artist)
    Toolbar toolbar;
    @Bind(R.id.imgCover)
    ImageView imgCover;
    @Bind(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.image_detail)
    ImageView imgaeDetail;


    private SongOfflineAdapter songOfflineAdapter;
    private OnClickItemSongRecyclerView onClickItemSongRecyclerView;

    /**
     * Only the one of artist, album and playlistSong that matches positionDetail is set; the other
     * two stay null.
     */
    private Artist artist;
    private Album album;
    private PlaylistSong playlistSong;

    /**
     * 2 means album, 3 artist, 4 playlist; any other value, including the 0 that getInt returns
     * for a missing key, leaves the list with no adapter.
     */
    private int positionDetail;

    private ArrayList<Song> songs;

    /**
     * Instantiates a new Detail album artist list fragment.
     */
    public DetailAlbumArtistListFragment() {
    }

    /**
     * New instance detail album artist list fragment.
     *
     * @param bundle the bundle
     * @return the detail album artist list fragment
     */
    public static DetailAlbumArtistListFragment newInstance(Bundle bundle) {
        DetailAlbumArtistListFragment fragment = new DetailAlbumArtistListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because of this cast, a host activity that does not implement
        // OnClickItemSongRecyclerView fails with ClassCastException as soon as the view is
        // created.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerView) getActivity();
        View view = inflater.inflate(R.layout.fragment_detail_album_artist, container, false);
        ButterKnife.bind(this, view);
        // Returning true consumes every touch that reaches the root view, so touches on empty
        // areas are not passed on to views underneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initRecyclerView();
        initView();
        initListener();
    }

    private void initListener() {

    }

    private void initRecyclerView() {
        // The toolbar becomes the support action bar before the switch below, so the titles set in
        // the setUpView methods show on it; the casts require an AppCompatActivity host.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back_white_24dp));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands off to the activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        // The arguments bundle is required here, because getInt on the next line is called on it
        // directly.
        Bundle bundle = getArguments();
        arrayList = new ArrayList<>();
        songs = new ArrayList<>();
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");

        switch (positionDetail) {
            case 2: {
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                // The third constructor argument repeats positionDetail; both lists are passed
                // empty and filled by updateAlbumList, which then notifies the adapter.
                songOfflineAdapter = new SongOfflineAdapter(arrayList, songs, 2);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(songOfflineAdapter);
                updateAlbumList();
                // The click listener is the host activity obtained in onCreateView.
                songOfflineAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
            }
            break;
            case 3: {
                artist = bundle.getParcelable("KEY_DETAIL_ARTIST");
                setUpViewArtistsDetail(artist);
                songOfflineAdapter = new SongOfflineAdapter(arrayList, songs, 3);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(songOfflineAdapter);
                updateArtistList();
                songOfflineAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
            }
            break;
            case 4: {
                playlistSong = bundle.getParcelable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                songOfflineAdapter = new SongOfflineAdapter(arrayList, songs, 4);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(songOfflineAdapter);
                updatePlayList();
                songOfflineAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
            }
            break;
            default:
                break;

        }
    }

    /**
     * The title comes from the playlist name; Glide shows bg_error_artist in imgCover if the image
     * path fails to load.
     */
    private void setUpViewPlaylistDetail(PlaylistSong playlistSong) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(playlistSong.getNamePlaylist());
        Glide.with(getContext()).load(playlistSong.getPathImage()).error(R.drawable.bg_error_artist).into(imgCover);
    }

    private void setUpViewAlbumDetail(Album album) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(album.getNameAlbum());
        Glide.with(getContext()).load(album.getImageAlbum()).error(R.drawable.bg_error_artist).into(imgCover);
    }

    /**
     * Unlike the album and playlist views, this one dims the cover to half opacity and has Glide
     * load the image at 200 by 200 pixels.
     */
    private void setUpViewArtistsDetail(Artist artist) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(artist.getNameArtist());
        imgCover.setAlpha(0.5f);
        Glide.with(getContext()).load(artist.getLinkImage()).error(R.drawable.bg_error_artist).override(200, 200).into(imgCover);
    }

    /**
     * Update album list.
     */
    public void updateAlbumList() {
        // Both lists are cleared first so repeated calls rebuild rather than append; an album with
        // 3 songs gives arrayList [1, s1, s2, s3] and songs [s1, s2, s3].
        arrayList.clear();
        songs.clear();
        // leading non-song entry ahead of the songs
        arrayList.add(0, 1);
        // Songs are looked up by album id through SongManager with the current context.
        songs.addAll(SongManager.getSongAlbum(album.getIdAlbum(), getContext()));
        arrayList.addAll(songs);
        songOfflineAdapter.notifyDataSetChanged();
    }


    /**
     * Update artist list.
     */
    public void updateArtistList() {
        arrayList.clear();
        songs.clear();
        arrayList.add(0, 1);
        // Same layout as updateAlbumList, but songs are looked up by artist id.
        songs.addAll(SongManager.getSongArtist(artist.getIdArtist(), getContext()));
        arrayList.addAll(songs);
        songOfflineAdapter.notifyDataSetChanged();
    }


    /**
     * Update play list.
     */
    public void updatePlayList() {
        arrayList.clear();
        songs.clear();
        arrayList.add(0, 1);
        // Playlist songs come from the PlaylistSong itself rather than from SongManager.
        songs.addAll(playlistSong.getArrayList());
        arrayList.addAll(songs);
        songOfflineAdapter.notifyDataSetChanged();
    }

    private void initData() {
    }

    private void initView() {
        // Reads the stored background path from the SharePreSongManager instance and passes it to
        // ImageUtils to display in imgaeDetail.
        String stringPathBackground = SharePreSongManager.getInstanceFavorite(getContext()).getBackground(getContext());
        ImageUtils.setImageFromAsset(getContext(), stringPathBackground, imgaeDetail);
    }
}
