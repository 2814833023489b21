/*
 * Lists Artist items from ArtistManager in a vertical list and opens a detail screen when one is
 * tapped. onCreateView inflates the layout and binds recyclerView. onViewCreated then builds a
 * LinearLayoutManager and an ArtistAdapter over an empty list, and starts an ArtistManager whose
 * onComplete callback refills that list. A tap packs the artist with detail position 3 into a
 * Bundle and asks the hosting MainActivity to add a DetailAlbumArtistListFragment showing it.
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
import com.player.free.gomusic.adapter.ArtistAdapter;
import com.player.free.gomusic.manager.ArtistManager;
import com.player.free.gomusic.model.Artist;

import java.util.ArrayList;

public class ArtistsFragment extends Fragment {

    @Bind(R.id.recycler_artist)
    RecyclerView recyclerView;

    private ArtistAdapter artistAdapter;
    private ArtistManager artistManager;

    /**
     * Backing list handed to artistAdapter; once setUpRecyclerView creates it, it is only cleared
     * and refilled in place.
     */
    private ArrayList<Artist> arrayArtist;

    public ArtistsFragment() {
    }

    /**
     * Attaches args as the fragment's arguments; the empty public constructor lets the framework
     * recreate the fragment.
     */
    public static ArtistsFragment newInstance(Bundle args) {
        ArtistsFragment artistsFragment = new ArtistsFragment();
        artistsFragment.setArguments(args);
        return artistsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        // Fills the @Bind field recyclerView from the inflated view before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        // initializeViews must precede initListener, since artistAdapter is created in
        // setUpRecyclerView and initListener calls a method on it.
        initializeViews();
        initListener();

    }

    private void initListener() {
        artistAdapter.setOnClickItemArtists(new ArtistAdapter.OnClickItemArtists() {
            @Override
            public void onClickItemArtists(Artist artist, int position, int typeSearch) {
                Bundle bundle = new Bundle();
                // Value 3 selects the artist branch of DetailAlbumArtistListFragment's switch,
                // which reads the artist back from KEY_DETAIL_ARTIST.
                bundle.putInt("KEY_POSITION_DETAIL", 3);
                bundle.putParcelable("KEY_DETAIL_ARTIST", artist);
                // The new fragment is added through the host under the tag
                // TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, the same tag the album screen uses; the cast
                // requires a MainActivity host.
                DetailAlbumArtistListFragment detailAlbumArtistsFragment = DetailAlbumArtistListFragment.newInstance(bundle);
                ((MainActivity) getActivity()).addFragmentAnimation(detailAlbumArtistsFragment, "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS");

            }

            @Override
            public void onLongClickItemArtists(Artist artist, int position) {

            }
        });
    }

    private void initializeViews() {
        setUpRecyclerView();
    }

    private void getData() {

    }

    public void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        arrayArtist = new ArrayList<>();
        artistAdapter = new ArtistAdapter(arrayArtist, -1);
        recyclerView.setAdapter(artistAdapter);

        artistManager = new ArtistManager(getContext(), new ArtistManager.OnListenerLoadArtist() {
            @Override
            public void onComplete(ArrayList<Artist> artists) {
                updateAdapterArtist(artists);
            }
        });
        // Starts the load; the result reaches updateAdapterArtist through onComplete.
        artistManager.execute();
    }

    public void updateAdapterArtist(ArrayList<Artist> artists) {
        // Clears first so a completion replaces the old rows instead of appending: 6 old and 4 new
        // artists leave 4 rows.
        arrayArtist.clear();
        arrayArtist.addAll(artists);
        artistAdapter.notifyDataSetChanged();
    }
}
