/*
 * Shows artists in a RecyclerView, one item_artist row per Artist. The holder's handlerItemView
 * fills each row, and each tap or long press goes to the one OnClickItemArtists listener. The
 * listener is called without a check, so it must be set before rows are touched. The typeSearch
 * fixed at construction is returned with each tap.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.holder.ArtistViewHolder;
import com.player.free.gomusic.model.Artist;

import java.util.ArrayList;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistViewHolder> {
    /**
     * This field is public, so it can also be assigned directly instead of through the setter.
     */
    public OnClickItemArtists onClickItemArtists;
    private ArrayList<Artist> items;
    private int typeSearch;

    public void setOnClickItemArtists(OnClickItemArtists onClickItemArtists) {
        this.onClickItemArtists = onClickItemArtists;
    }

    public ArtistAdapter(ArrayList<Artist> items, int typeSearch) {
        this.items = items;
        this.typeSearch = typeSearch;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewArtist = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
        ArtistViewHolder viewHolder = new ArtistViewHolder(viewArtist);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, final int position) {
        final Artist artist = items.get(position);
        // The holder fills the row from the artist itself; the adapter only wires the touch
        // handlers.
        holder.handlerItemView(artist);
        // The listener is replaced on each bind, so a recycled holder always reports the artist it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemArtists.onClickItemArtists(artist, position, typeSearch);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickItemArtists.onLongClickItemArtists(artist, position);
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the tap callback receives typeSearch.
     */
    public interface OnClickItemArtists {
        void onClickItemArtists(Artist artist, int position, int typeSearch);
        void onLongClickItemArtists(Artist artist, int position);
    }
}
