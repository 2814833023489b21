/*
 * Binds ArtistsFragment's recyclerView field to the view with id recycler_artist found in the
 * given source, and clears that field on unbind; the quoted field name appears in the message when
 * the lookup fails.
 */
package com.player.free.gomusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class ArtistsFragment$$ViewBinder<T extends com.player.free.gomusic.fragment.ArtistsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_artist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_artist, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
