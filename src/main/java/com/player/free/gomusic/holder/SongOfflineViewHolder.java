/*
 * Finds a song row's views once when created and fills the name, artist and cover from a Song in
 * setupViewHolder. setupViewHolder never touches the more button; getImageMore hands it to
 * callers, who attach their own listener.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.model.Song;

/**
 * Custom lại view Item cho Song: name, artist and cover.
 */
public class SongOfflineViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageSong;
    private TextView txtNameSong;
    private TextView txtArtist;
    private ImageView imageMore;

    public SongOfflineViewHolder(View itemView) {
        super(itemView);
        imageSong = (ImageView) itemView.findViewById(R.id.img_song);
        txtNameSong = (TextView) itemView.findViewById(R.id.txt_name_song);
        txtArtist = (TextView) itemView.findViewById(R.id.txt_artist_song);
        imageMore = (ImageView) itemView.findViewById(R.id.img_more);
    }

    public void setupViewHolder(Song song) {
        txtNameSong.setText(song.getNameSong());
        txtArtist.setText(song.getArtistSong());
        // The cover is loaded scaled to 100 by 100 with bg_girl on failure, the same fallback the
        // mini player in MainActivity uses.
        Glide.with(itemView.getContext()).load(song.getImageSong())
                .error(R.drawable.bg_girl)
                .override(100, 100).into(imageSong);
    }

    /**
     * The holder sets no listener on this button, so taps do nothing until a caller attaches one.
     */
    public ImageView getImageMore() {
        return imageMore;
    }
}
