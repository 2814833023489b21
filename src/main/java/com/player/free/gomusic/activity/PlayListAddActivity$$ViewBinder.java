/*
 * Wires up the four views of a PlayListAddActivity. For each field, bind finds the view with the
 * required id in the source, casts it to the field's type and assigns it. unbind sets the same
 * fields back to null. The string passed with each id names the field in the error raised when
 * that view is missing.
 */
package com.player.free.gomusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class PlayListAddActivity$$ViewBinder<T extends com.player.free.gomusic.activity.PlayListAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_song_playlist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_song_playlist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_play_list, "field 'imageAdd'");
    target.imageAdd = finder.castView(view, R.id.add_play_list, "field 'imageAdd'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  /**
   * After this the activity holds no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.imageAdd = null;
    target.imgBack = null;
    target.imageView = null;
  }
}
