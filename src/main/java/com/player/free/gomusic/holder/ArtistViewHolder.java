/*
 * Finds an artist row's image and two text views once, then fills them from an Artist in
 * handlerItemView.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.model.Artist;

/**
 * Custom lại view Item cho Artist. Uses the same ids as PlaylistViewHolder.
 */
public class ArtistViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageArtist;
    private TextView txtNameArtist;
    private TextView txtNumber;

    public ArtistViewHolder(View itemView) {
        super(itemView);
        imageArtist = (ImageView) itemView.findViewById(R.id.image_artist);
        txtNameArtist = (TextView) itemView.findViewById(R.id.txt_name_artist);
        txtNumber = (TextView) itemView.findViewById(R.id.txt_number_album_songs);
    }

    public void handlerItemView(Artist artist) {
        // The picture is loaded scaled to 100 by 100, and bg_error_artist shows when loading
        // fails.
        Glide.with(itemView.getContext()).load(artist.getLinkImage())
                .error(R.drawable.bg_error_artist)
                .override(100, 100).into(imageArtist);
        txtNameArtist.setText(artist.getNameArtist());
        // For example, 3 albums and 12 songs show as "3 albums | 12 songs".
        txtNumber.setText(artist.getNumberAlbums() + " albums | " + artist.getNumberSongs() + " songs");
    }
}
