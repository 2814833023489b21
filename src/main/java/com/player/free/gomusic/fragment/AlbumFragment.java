/*
 * Lists Album items from AlbumManager in a two-column grid and opens a detail screen when one is
 * tapped. onCreateView inflates the layout and binds recyclerView. onViewCreated then builds the
 * grid and an AlbumAdapter over an empty list, and starts an AlbumManager whose onComplete
 * callback refills that list. A tap packs the album with detail position 2 into a Bundle and asks
 * the hosting MainActivity to add a DetailAlbumArtistListFragment showing it.
 */
package com.player.free.gomusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.R;
import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.adapter.AlbumAdapter;
import com.player.free.gomusic.manager.AlbumManager;
import com.player.free.gomusic.model.Album;

import java.util.ArrayList;

public class AlbumFragment extends Fragment {

    /**
     * Backing list handed to albumAdapter; once setUpRecyclerView creates it, it is only cleared
     * and refilled in place, never reassigned.
     */
    private ArrayList<Album> arrayAlbums;

    @Bind(R.id.recycler_album)
    RecyclerView recyclerView;

    private AlbumAdapter albumAdapter;
    private AlbumManager albumManager;

    public AlbumFragment() {
    }

    /**
     * Attaches args as the fragment's arguments; the empty public constructor above lets the
     * framework recreate the fragment.
     */
    public static AlbumFragment newInstance(Bundle args) {
        AlbumFragment albumFragment = new AlbumFragment();
        albumFragment.setArguments(args);
        return albumFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        // Fills the @Bind field recyclerView from the inflated view, so it is non-null from here
        // on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        // initializeViews must run before initListener, because the adapter that initListener
        // registers on is created inside setUpRecyclerView; reversing the two would dereference a
        // null albumAdapter.
        initializeViews();
        initListener();
    }

    private void initListener() {
        albumAdapter.setOnListenerItemAlbum(new AlbumAdapter.OnListenerItemAlbum() {
            @Override
            public void onClickItemAlbum(Album album, int position, int typeSearch) {
                Bundle bundle = new Bundle();
                // Value 2 selects the album branch of DetailAlbumArtistListFragment's switch,
                // which then reads the album back from KEY_DETAIL_ALBUM.
                bundle.putInt("KEY_POSITION_DETAIL", 2);
                bundle.putParcelable("KEY_DETAIL_ALBUM", album);
                // The new fragment is handed to the host under the tag
                // TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS; the cast requires the host activity to be a
                // MainActivity.
                DetailAlbumArtistListFragment detailAlbumArtistsFragment = DetailAlbumArtistListFragment.newInstance(bundle);
                ((MainActivity) getActivity()).addFragmentAnimation(detailAlbumArtistsFragment, "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS");
            }

            @Override
            public void onLongClickItemAlbum(Album album, int position) {

            }
        });
    }

    private void initializeViews() {
        setUpRecyclerView();
    }

    private void getData() {

    }

    public void setUpRecyclerView() {
        // The 2 is the column count, so albums fill the grid two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        arrayAlbums = new ArrayList<>();
        albumAdapter = new AlbumAdapter(arrayAlbums, -1);
        recyclerView.setAdapter(albumAdapter);

        albumManager = new AlbumManager(getContext(), new AlbumManager.OnListenerLoadAlbum() {
            @Override
            public void onComplete(ArrayList<Album> album) {
                updateAdapterAlbum(album);
            }
        });
        // Starts the load; results come back through onComplete, which forwards them to
        // updateAdapterAlbum.
        albumManager.execute();
    }

    public void updateAdapterAlbum(ArrayList<Album> album) {
        // Clearing before adding makes each completion replace the contents rather than append:
        // with 10 old and 8 new albums the grid ends with 8.
        arrayAlbums.clear();
        arrayAlbums.addAll(album);
        albumAdapter.notifyDataSetChanged();
    }
}
