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

    private void initViews(View itemView) {
        imageArtist = (ImageView) itemView.findViewById(R.id.image_artist);
        txtNameArtist = (TextView) itemView.findViewById(R.id.txt_name_artist);
        txtNumber = (TextView) itemView.findViewById(R.id.txt_number_album_songs);
        imgMore = (ImageView) itemView.findViewById(R.id.img_more_playlist);
        lineArtist = (View) itemView.findViewById(R.id.view_artist);
    }

    /**
     * Binds one playlist row. The argument is a PlaylistSong despite its name.
     */
    public void handlerItemView(PlaylistSong artist) {
        // A missing or failed image falls back to bg_error_artist. Images are decoded at 100x100.
        Glide.with(itemView.getContext()).load(artist.getPathImage())
                .placeholder(-1)
                .error(R.drawable.bg_error_artist)
                .override(100, 100).into(imageArtist);
        txtNameArtist.setText(artist.getNamePlaylist());
        // getArrayList() must not be null. The count is its size, e.g. 3 entries shows "3 songs".
        txtNumber.setText(artist.getArrayList().size() + " songs");
    }

    /**
     * No listener is set on this view here. Callers attach their own.
     */
    public ImageView getImgMore() {
        return imgMore;
    }
}
