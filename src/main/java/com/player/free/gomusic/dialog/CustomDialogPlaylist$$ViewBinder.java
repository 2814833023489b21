/*
 * Connects the views of a CustomDialogPlaylist to its fields by resource id, and disconnects them
 * on unbind.
 */
package com.player.free.gomusic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class CustomDialogPlaylist$$ViewBinder<T extends CustomDialogPlaylist> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text if an id is missing from source, and
   * castView converts each view to its field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // The txt_artist_play view is reused here to show the song count, stored in txtNumberSong.
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtNumberSong'");
    target.txtNumberSong = finder.castView(view, R.id.txt_artist_play, "field 'txtNumberSong'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_rename_playlist, "field 'relativeRename'");
    target.relativeRename = finder.castView(view, R.id.relative_rename_playlist, "field 'relativeRename'");
  }

  /**
   * Clearing the fields releases the dialog's hold on its views.
   */
  @Override public void unbind(T target) {
    target.txtCancelDialog = null;
    target.txtNumberSong = null;
    target.txtNameSong = null;
    target.imgSong = null;
    target.relativeRemove = null;
    target.relativeRename = null;
  }
}
