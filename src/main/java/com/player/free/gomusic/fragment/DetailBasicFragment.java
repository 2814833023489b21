/*
 * The caller puts a section name under HomeFragment.KEY_TYPE, and onViewCreated uses it both as
 * the title and to choose which GoMusicManager list fills the grid. The back arrow goes through
 * the activity's Back handling, which pops the fragment when it was added to the back stack, as
 * MainActivity.addFragmentAnimation does.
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
import android.widget.TextView;

import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.GenResDetailAdapter;
import com.player.free.gomusic.callback.OnClickItemBasicListener;
import com.player.free.gomusic.manager.GoMusicManager;
import com.player.free.gomusic.model.BasicModel;

import java.util.ArrayList;

/**
 * Shows a whole Home section (HomeFragment.KEY_TYPE) in a three-column grid. A tap goes to the
 * host activity, which must implement OnClickItemBasicListener.
 */
public class DetailBasicFragment extends Fragment {

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; data travels
     * only through the arguments set in newInstance.
     */
    public DetailBasicFragment() {
    }

    /**
     * The bundle must hold KEY_TYPE, because onViewCreated reads it without a fallback.
     */
    public static DetailBasicFragment newInstance(Bundle bundle) {
        DetailBasicFragment fragment = new DetailBasicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_basic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The raw section name serves as the title and is also given to the adapter.
        String type = getArguments().getString(HomeFragment.KEY_TYPE);
        ((TextView) view.findViewById(R.id.txt_title)).setText(type);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_detail_basic);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GenResDetailAdapter genResDetailAdapter = new GenResDetailAdapter(getSection(type), type);
        // If the host activity does not implement OnClickItemBasicListener, this cast throws a
        // ClassCastException.
        genResDetailAdapter.setOnClickItemBasicListener((OnClickItemBasicListener) getActivity());
        recyclerView.setAdapter(genResDetailAdapter);
    }

    private ArrayList<BasicModel> getSection(String type) {
        // Switching on a null type throws a NullPointerException, and any name other than charts,
        // genres or mood falls through to the activities list.
        switch (type) {
            case HomeFragment.CHARTS:
                return GoMusicManager.getCharts(1);
            case HomeFragment.GENRES:
                return GoMusicManager.getGenres(1);
            case HomeFragment.MOOD:
                return GoMusicManager.getMood(1);
            default:
                return GoMusicManager.getActivities(1);
        }
    }
}
