/*
 * Connects the views of a CustomDialogBottom to its fields by resource id, and disconnects them
 * again.
 */
package com.player.free.gomusic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class CustomDialogBottom$$ViewBinder<T extends CustomDialogBottom> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView looks the view up in source and castView converts it to the
   * field's type. The quoted field text is only used in the message when a lookup or cast fails,
   * so every one of these ids must exist in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // The txt_name_play view feeds the field txtNameSong, and img_song_play feeds imgSong, so
    // field and id names need not match.
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
    target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
    view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
    target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
    view = finder.findRequiredView(source, R.id.relative_play_next, "field 'relativePlayNext'");
    target.relativePlayNext = finder.castView(view, R.id.relative_play_next, "field 'relativePlayNext'");
    view = finder.findRequiredView(source, R.id.relative_ringtone, "field 'relativeRingTone'");
    target.relativeRingTone = finder.castView(view, R.id.relative_ringtone, "field 'relativeRingTone'");
  }

  /**
   * Nulling every field drops the target's references to the views, so they can be released with
   * the layout.
   */
  @Override public void unbind(T target) {
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtArtistPlay = null;
    target.relativeAddPlaylist = null;
    target.imgSong = null;
    target.relativeShareSong = null;
    target.relativePlayNext = null;
    target.relativeRingTone = null;
  }
}
