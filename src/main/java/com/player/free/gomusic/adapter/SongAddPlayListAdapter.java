/*
 * Lists songs as item_song_add rows where each tap toggles a song's chosen flag. The row shows
 * ic_ticked or no_tick to match that flag. State lives on the Song objects themselves, so the
 * caller's list holds the selection. Each toggle redraws the list and then reports the tapped
 * position.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.holder.SongAddViewHolder;
import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class SongAddPlayListAdapter extends RecyclerView.Adapter<SongAddViewHolder> {
    private ArrayList<Song> items;
    private OnClickItemSongDialog onClickItemSongDialog;

    public SongAddPlayListAdapter(ArrayList<Song> items) {
        this.items = items;
    }

    public void setOnClickItemSongDialog(OnClickItemSongDialog onClickItemSongDialog) {
        this.onClickItemSongDialog = onClickItemSongDialog;
    }

    @Override
    public SongAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add, parent, false);
        SongAddViewHolder viewHolder = new SongAddViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SongAddViewHolder holder, final int position) {
        final Song song = items.get(position);
        holder.setupViewHolder(song);
        // Both cases set the image, so a recycled holder never keeps another song's tick.
        if (song.isChoose()) {
            holder.getImageTick().setImageResource(R.drawable.ic_ticked);
        } else {
            holder.getImageTick().setImageResource(R.drawable.no_tick);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the callback, so the listener already sees the new
                // state.
                if (song.isChoose()) {
                    song.setChoose(false);
                } else {
                    song.setChoose(true);
                }
                // Redrawing every row makes the tapped row show its new tick right away. Only one
                // row changed, but the whole list is redrawn.
                notifyDataSetChanged();
                // Only the position is reported; the listener reads the song and its flag from its
                // own list.
                onClickItemSongDialog.onItemSelectedAdd(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickItemSongDialog {
        void onItemSelectedAdd(int position);
    }
}
