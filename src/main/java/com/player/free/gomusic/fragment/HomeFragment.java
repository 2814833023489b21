/*
 * Home screen that shows four three-column grids (genres, charts, mood, activities) filled from
 * GoMusicManager lists. Title headers open a DetailBasicFragment for one category, and two top
 * tiles pass a recommendation to the host. onCreateView takes the host activity as the item
 * listener and binds the views. onViewCreated then fills the grids and attaches click handlers, so
 * the listener already exists when the adapters receive it. Every click goes through onClick,
 * which chooses an action by view id. The host must be both an OnClickItemBasicListener and a
 * MainActivity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.R;
import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.adapter.ChartsAdapter;
import com.player.free.gomusic.adapter.GenResAdapter;
import com.player.free.gomusic.callback.OnClickItemBasicListener;
import com.player.free.gomusic.manager.GoMusicManager;

/**
 * The fragment itself is the click listener for all six clickable views, so one onClick serves
 * them all.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.recycler_chart)
    RecyclerView recyclerViewChart;
    @Bind(R.id.recycler_genres)
    RecyclerView recyclerGenres;
    @Bind(R.id.recycler_mood)
    RecyclerView recyclerMood;
    @Bind(R.id.recycler_activities)
    RecyclerView recyclerActivities;
    @Bind(R.id.relative_title_2)
    RelativeLayout relativeDetailChart;
    @Bind(R.id.relative_title_3)
    RelativeLayout relativeDetailGenres;
    @Bind(R.id.relative_title_4)
    RelativeLayout relativeDetailMood;
    @Bind(R.id.relative_title_5)
    RelativeLayout relativeDetailActivities;
    @Bind(R.id.linear_1)
    LinearLayout linerTop;
    @Bind(R.id.linear_2)
    LinearLayout linerLatest;

    /**
     * Bundle key under which onClick stores one of the four category names for the detail
     * fragment.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Host activity, set in onCreateView. It is handed to every grid adapter and is also called
     * directly for the two recommendation tiles.
     */
    private OnClickItemBasicListener onClickItemBasicListener;
    public static final String CHARTS = "Charts";
    public static final String GENRES = "Genres";
    public static final String MOOD = "Mood";
    public static final String ACTIVITIES = "Activities";
    /**
     * All four categories open their detail fragment with this same tag.
     */
    public static final String TAG_FRAGMENT_DETAIL_BASIC = "TAG_FRAGMENT_DETAIL_BASIC";

    private GenResAdapter genResAdapter;
    /**
     * Chart, mood and activities setups each reassign this field. After initializeViews it
     * therefore refers to the activities adapter, and the other two are held only by their
     * RecyclerViews.
     */
    private ChartsAdapter chartsAdapter;

    public HomeFragment() {
    }

    /**
     * The bundle is stored as the fragment's arguments. This class does not read them back.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cast before inflating, so the listener is ready for onViewCreated. A host that does not
        // implement the interface throws ClassCastException here.
        onClickItemBasicListener = (OnClickItemBasicListener) getActivity();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @Bind fields through the generated binder. Everything in onViewCreated depends
        // on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Grids are built before listeners are attached, and both steps need the fields bound in
        // onCreateView.
        initializeViews();
        initListener();
    }

    private void initListener() {
        relativeDetailGenres.setOnClickListener(this);
        relativeDetailChart.setOnClickListener(this);
        relativeDetailMood.setOnClickListener(this);
        relativeDetailActivities.setOnClickListener(this);
        linerTop.setOnClickListener(this);
        linerLatest.setOnClickListener(this);
    }

    private void initializeViews() {
        setUpRecyclerViewGenres();
        setUpRecyclerViewChart();
        setUpRecyclerViewMood();
        setUpRecyclerViewActivities();
    }

    public void setUpRecyclerViewGenres() {
        // Three spans per row, so seven items lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerGenres.setLayoutManager(gridLayoutManager);
        genResAdapter = new GenResAdapter(GoMusicManager.getGenres(0));
        recyclerGenres.setAdapter(genResAdapter);
        // Turned off so the grid does not take part in nested scrolling with its parent.
        recyclerGenres.setNestedScrollingEnabled(false);
        genResAdapter.setOnClickItemBasicListener(onClickItemBasicListener);
    }

    public void setUpRecyclerViewChart() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewChart.setLayoutManager(gridLayoutManager);
        chartsAdapter = new ChartsAdapter(GoMusicManager.getCharts(0));
        recyclerViewChart.setAdapter(chartsAdapter);
        recyclerViewChart.setNestedScrollingEnabled(false);
        chartsAdapter.setOnClickItemBasicListener(onClickItemBasicListener);
    }

    public void setUpRecyclerViewMood() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerMood.setLayoutManager(gridLayoutManager);
        // Mood items reuse ChartsAdapter, fed with the mood list instead of the chart list.
        chartsAdapter = new ChartsAdapter(GoMusicManager.getMood(0));
        recyclerMood.setAdapter(chartsAdapter);
        recyclerMood.setNestedScrollingEnabled(false);
        chartsAdapter.setOnClickItemBasicListener(onClickItemBasicListener);
    }

    public void setUpRecyclerViewActivities() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerActivities.setLayoutManager(gridLayoutManager);
        chartsAdapter = new ChartsAdapter(GoMusicManager.getActivities(0));
        recyclerActivities.setAdapter(chartsAdapter);
        recyclerActivities.setNestedScrollingEnabled(false);
        chartsAdapter.setOnClickItemBasicListener(onClickItemBasicListener);
    }

    @Override
    public void onClick(View v) {
        // Ids that are not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.relative_title_2:
                Bundle bundleCharts = new Bundle();
                bundleCharts.putString(KEY_TYPE, CHARTS);
                // Each header case builds a fresh bundle holding its category name (for example,
                // relative_title_4 puts "Mood") and pushes the detail fragment through the host's
                // addFragmentAnimation.
                DetailBasicFragment detailBasicFragmentCharts = DetailBasicFragment.newInstance(bundleCharts);
                ((MainActivity) getActivity()).addFragmentAnimation(detailBasicFragmentCharts, TAG_FRAGMENT_DETAIL_BASIC);
                break;
            case R.id.relative_title_3:
                Bundle bundleGenres = new Bundle();
                bundleGenres.putString(KEY_TYPE, GENRES);
                DetailBasicFragment detailBasicFragmentGenres = DetailBasicFragment.newInstance(bundleGenres);
                ((MainActivity) getActivity()).addFragmentAnimation(detailBasicFragmentGenres, TAG_FRAGMENT_DETAIL_BASIC);
                break;
            case R.id.relative_title_4:
                Bundle bundleMood = new Bundle();
                bundleMood.putString(KEY_TYPE, MOOD);
                DetailBasicFragment detailBasicFragmentMood = DetailBasicFragment.newInstance(bundleMood);
                ((MainActivity) getActivity()).addFragmentAnimation(detailBasicFragmentMood, TAG_FRAGMENT_DETAIL_BASIC);
                break;
            case R.id.relative_title_5:
                Bundle bundleActivities = new Bundle();
                bundleActivities.putString(KEY_TYPE, ACTIVITIES);
                DetailBasicFragment detailBasicFragmentActivities = DetailBasicFragment.newInstance(bundleActivities);
                ((MainActivity) getActivity()).addFragmentAnimation(detailBasicFragmentActivities, TAG_FRAGMENT_DETAIL_BASIC);
                break;
            case R.id.linear_1:
                // linear_1 opens the first recommendation and linear_2 the second.
                // getRecommendation() must hold at least two entries, or the get throws.
                onClickItemBasicListener.onClickItemBasic(GoMusicManager.getRecommendation().get(0));
                break;
            case R.id.linear_2:
                onClickItemBasicListener.onClickItemBasic(GoMusicManager.getRecommendation().get(1));
                break;
        }
    }
}
