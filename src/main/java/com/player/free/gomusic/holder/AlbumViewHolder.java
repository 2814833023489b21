package com.player.free.gomusic.holder;

import android.view.View;
import android.widget.TextView;

import com.player.free.gomusic.R;

/**
 * Custom lại view Item cho Album: a tile with the album's artist under its name.
 */
public class AlbumViewHolder extends TopPlaylistHolder {
    private TextView txtArtist;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        txtArtist = (TextView) itemView.findViewById(R.id.txt_artist_album);
    }

    public TextView getTxtArtist() {
        return txtArtist;
    }
}
