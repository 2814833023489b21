/*
 * Binds PlaylistFragment's list and its add-playlist layout to views found by id in a source. Both
 * lookups are required and are cast to the field types. unbind sets both fields back to null.
 */
package com.player.free.gomusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class PlaylistFragment$$ViewBinder<T extends PlaylistFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_song_playlist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_song_playlist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_play_list, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.add_play_list, "field 'relativeAddPlaylist'");
  }

  /**
   * After unbind, the fragment's view fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.relativeAddPlaylist = null;
  }
}
