/*
 * Shows one playlist row. The constructor looks up the row's views once, and handlerItemView then
 * fills in the image, name and song count for whichever playlist the holder is bound to. The more
 * icon is exposed so callers can attach their own click handling.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.model.PlaylistSong;

/**
 * Custom lại view Item cho Playlist.
 */
public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageArtist;
    private TextView txtNameArtist;
    private TextView txtNumber;
    private ImageView imgMore;
    private View lineArtist;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Each id must exist in the item layout with the matching widget type, or the cast or a later
     * call on the view fails.
     */
    private void initViews(View itemView) {
        imageArtist = (ImageView) itemView.findViewById(R.id.image_artist);
        txtNameArtist = (TextView) itemView.findViewById(R.id.txt_name_artist);
        txtNumber = (TextView) itemView.findViewById(R.id.txt_number_album_songs);
        imgMore = (ImageView) itemView.findViewById(R.id.img_more_playlist);
        lineArtist = itemView.findViewById(R.id.view_artist);
    }

    /**
     * Binds one playlist row.
     */
    public void handlerItemView(PlaylistSong playlistSong) {
        // Loads the playlist's image at 100x100 and shows bg_error_artist when the load fails.
        Glide.with(itemView.getContext()).load(playlistSong.getPathImage())
                .placeholder(-1)
                .error(R.drawable.bg_error_artist)
                .override(100, 100).into(imageArtist);
        txtNameArtist.setText(playlistSong.getNamePlaylist());
        // The count is the size of the playlist's song list, so a playlist holding three songs
        // shows "3 songs".
        txtNumber.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * Hands out the more icon so callers can set its click listener.
     */
    public ImageView getImgMore() {
        return imgMore;
    }
}
