/*
 * Finds the two views a BackgroundViewHolder needs inside its item view and stores them in its
 * fields, then clears those fields on unbind so the holder stops referencing them.
 */
package com.player.free.gomusic.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class BackgroundViewHolder$$ViewBinder<T extends BackgroundViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if imvImage is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.imvImage, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imvImage, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.viewFrame, "field 'viewBorder'");
    target.viewBorder = view;
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.viewBorder = null;
  }
}
