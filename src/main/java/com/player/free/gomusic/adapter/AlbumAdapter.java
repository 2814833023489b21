/*
 * Shows albums in a RecyclerView, one item_album row per Album with its name, artist and a cover
 * loaded by Glide. Each tap or long press is passed to the one OnListenerItemAlbum set through
 * setOnListenerItemAlbum. The click handlers call that listener directly, so it must be set before
 * the user can touch a row. The typeSearch value given to the constructor goes back unchanged with
 * every tap.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.holder.AlbumViewHolder;
import com.player.free.gomusic.model.Album;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so rows reflect its edits only after the
     * adapter is notified.
     */
    private ArrayList<Album> arrAlbums;
    private OnListenerItemAlbum onListenerItemAlbum;
    /**
     * This value is not used for drawing; it only travels back through onClickItemAlbum.
     */
    private int typeSearch;

    public void setOnListenerItemAlbum(OnListenerItemAlbum onListenerItemAlbum) {
        this.onListenerItemAlbum = onListenerItemAlbum;
    }

    public AlbumAdapter(ArrayList<Album> arrAlbums, int typeSearch) {
        this.arrAlbums = arrAlbums;
        this.typeSearch = typeSearch;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        // The album and the bind-time position are captured here and reported later, when the row
        // is tapped.
        final Album album = arrAlbums.get(position);
        holder.getTxtName().setText(album.getNameAlbum());
        holder.getTxtArtist().setText(album.getNameArtistAlbum());
        // The cover is decoded at 200 by 200 pixels. If loading fails, bg_error_artist is shown
        // instead.
        Glide.with(holder.itemView.getContext())
                .load(album.getImageAlbum())
                .placeholder(-1)
                .error(R.drawable.bg_error_artist)
                .override(200,200)
                .into(holder.getImgAlbum());
        // Listeners are set again on every bind, which replaces the ones a recycled holder kept
        // from the album it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListenerItemAlbum.onClickItemAlbum(album, position, typeSearch);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onListenerItemAlbum.onLongClickItemAlbum(album, position);
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrAlbums.size();
    }

    /**
     * The long-press callback gets no typeSearch, only the album and its position.
     */
    public interface OnListenerItemAlbum {
        void onClickItemAlbum(Album album, int position, int typeSearch);
        void onLongClickItemAlbum(Album album, int position);
    }
}
