/*
 * Wires up the six views of a SelectSongActivity. For each field, bind looks up the view with the
 * required id in the source, casts it to the field's declared type and stores it. unbind sets the
 * same six fields back to null. Each lookup is independent, so the order does not matter. The
 * string with each id names the field in the error raised when that view is missing from the
 * layout.
 */
package com.player.free.gomusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class SelectSongActivity$$ViewBinder<T extends com.player.free.gomusic.activity.SelectSongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_song, "field 'recyclerViewSong'");
    target.recyclerViewSong = finder.castView(view, R.id.recycler_view_song, "field 'recyclerViewSong'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // relativeAll is the tap target for select-all, and imgTickAll is the icon the activity swaps
    // between ticked and unticked.
    view = finder.findRequiredView(source, R.id.relative_select_all, "field 'relativeAll'");
    target.relativeAll = finder.castView(view, R.id.relative_select_all, "field 'relativeAll'");
    view = finder.findRequiredView(source, R.id.img_tick_all, "field 'imgTickAll'");
    target.imgTickAll = finder.castView(view, R.id.img_tick_all, "field 'imgTickAll'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewSong = null;
    target.txtDone = null;
    target.imgBack = null;
    target.relativeAll = null;
    target.imgTickAll = null;
    target.imageView = null;
  }
}
