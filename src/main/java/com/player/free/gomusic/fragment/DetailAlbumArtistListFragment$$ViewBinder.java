/*
 * Connects the five view fields of DetailAlbumArtistListFragment to views looked up by id in the
 * source: the song list, toolbar, cover image, app bar and detail image. Every lookup is required,
 * so bind fails if any id is absent, and the quoted field names appear in those failure messages.
 * unbind sets all five fields back to null so the fragment stops referencing the released views.
 */
package com.player.free.gomusic.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class DetailAlbumArtistListFragment$$ViewBinder<T extends com.player.free.gomusic.fragment.DetailAlbumArtistListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, then casts it to the field's declared type before assigning it.
    view = finder.findRequiredView(source, R.id.recyclerViewSong, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerViewSong, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_artist, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_artist, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imgCover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.imgCover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.main_appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.main_appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.image_detail, "field 'imgaeDetail'");
    target.imgaeDetail = finder.castView(view, R.id.image_detail, "field 'imgaeDetail'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.imgCover = null;
    target.appBarLayout = null;
    target.imgaeDetail = null;
  }
}
