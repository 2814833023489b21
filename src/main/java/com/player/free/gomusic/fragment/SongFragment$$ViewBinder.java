/*
 * Binds SongFragment's recyclerView to the required view with id recycler_view_music in the
 * source, and sets it back to null on unbind.
 */
package com.player.free.gomusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class SongFragment$$ViewBinder<T extends SongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_music, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_music, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
