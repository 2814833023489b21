/*
 * Binds AlbumFragment's recyclerView field to the view with id recycler_album found in the given
 * source, and clears that field on unbind; the quoted field name appears in the message when the
 * lookup fails.
 */
package com.player.free.gomusic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class AlbumFragment$$ViewBinder<T extends com.player.free.gomusic.fragment.AlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_album, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_album, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
