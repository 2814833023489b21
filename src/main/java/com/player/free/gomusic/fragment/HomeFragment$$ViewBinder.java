/*
 * Binds ten view fields of a HomeFragment to views found by resource id in a source, and clears
 * them again. bind looks up each id as a required view through the Finder and casts it to the
 * field's declared type before assigning it. unbind sets the same ten fields back to null. The
 * assignments reach the fields directly, so those fields must not be private. The ids map as
 * title_2 to chart, title_3 to genres, title_4 to mood, title_5 to activities, linear_1 to
 * linerTop and linear_2 to linerLatest.
 */
package com.player.free.gomusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in source, because findRequiredView is the required lookup. The quoted
   * field text is the description the finder reports if a lookup or a cast fails. Each pair reuses
   * the local view, so the steps do not depend on each other.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_chart, "field 'recyclerViewChart'");
    target.recyclerViewChart = finder.castView(view, R.id.recycler_chart, "field 'recyclerViewChart'");
    view = finder.findRequiredView(source, R.id.recycler_genres, "field 'recyclerGenres'");
    target.recyclerGenres = finder.castView(view, R.id.recycler_genres, "field 'recyclerGenres'");
    view = finder.findRequiredView(source, R.id.recycler_mood, "field 'recyclerMood'");
    target.recyclerMood = finder.castView(view, R.id.recycler_mood, "field 'recyclerMood'");
    view = finder.findRequiredView(source, R.id.relative_title_3, "field 'relativeDetailGenres'");
    target.relativeDetailGenres = finder.castView(view, R.id.relative_title_3, "field 'relativeDetailGenres'");
    view = finder.findRequiredView(source, R.id.relative_title_2, "field 'relativeDetailChart'");
    target.relativeDetailChart = finder.castView(view, R.id.relative_title_2, "field 'relativeDetailChart'");
    view = finder.findRequiredView(source, R.id.relative_title_4, "field 'relativeDetailMood'");
    target.relativeDetailMood = finder.castView(view, R.id.relative_title_4, "field 'relativeDetailMood'");
    view = finder.findRequiredView(source, R.id.recycler_activities, "field 'recyclerActivities'");
    target.recyclerActivities = finder.castView(view, R.id.recycler_activities, "field 'recyclerActivities'");
    view = finder.findRequiredView(source, R.id.relative_title_5, "field 'relativeDetailActivities'");
    target.relativeDetailActivities = finder.castView(view, R.id.relative_title_5, "field 'relativeDetailActivities'");
    view = finder.findRequiredView(source, R.id.linear_1, "field 'linerTop'");
    target.linerTop = finder.castView(view, R.id.linear_1, "field 'linerTop'");
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linerLatest'");
    target.linerLatest = finder.castView(view, R.id.linear_2, "field 'linerLatest'");
  }

  /**
   * After this runs, the fragment holds no references to the old views, and any later use of these
   * fields reads null.
   */
  @Override public void unbind(T target) {
    target.recyclerViewChart = null;
    target.recyclerGenres = null;
    target.recyclerMood = null;
    target.relativeDetailGenres = null;
    target.relativeDetailChart = null;
    target.relativeDetailMood = null;
    target.recyclerActivities = null;
    target.relativeDetailActivities = null;
    target.linerTop = null;
    target.linerLatest = null;
  }
}
