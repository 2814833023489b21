/*
 * Shows PlaylistSong rows from item_play_list, filled by the holder's handlerItemView. A row tap
 * sends the playlist and its position to OnClickPlaylistItem. The "more" icon sends only the
 * playlist. The icon is shown only when the constructor's type is 1.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.holder.PlaylistViewHolder;
import com.player.free.gomusic.model.PlaylistSong;

import java.util.ArrayList;

public class PlaylistSongAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {
    private ArrayList<PlaylistSong> arrayList;
    private OnClickPlaylistItem onClickPlaylistItem;
    /**
     * 1 shows the "more" icon; any other value hides it.
     */
    private int type;

    public void setOnClickPlaylistItem(OnClickPlaylistItem onClickPlaylistItem) {
        this.onClickPlaylistItem = onClickPlaylistItem;
    }

    public PlaylistSongAdapter(ArrayList<PlaylistSong> arrayList, int type) {
        this.arrayList = arrayList;
        this.type = type;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_list, parent, false);
        PlaylistViewHolder viewHolder = new PlaylistViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
        holder.handlerItemView(arrayList.get(position));
        // INVISIBLE keeps the icon's space, so rows keep the same layout whether or not it is
        // shown.
        if (type == 1) {
            holder.getImgMore().setVisibility(View.VISIBLE);
        } else {
            holder.getImgMore().setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playlist is looked up at click time from the position captured at bind. If
                // the list changes without a rebind, this reports whatever item now sits at that
                // position.
                onClickPlaylistItem.onClickItemPlaylist(arrayList.get(position), position);
            }
        });
        // The handler is attached even when the icon is invisible; invisible views do not receive
        // taps.
        holder.getImgMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPlaylistItem.onClickMorePlaylist(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnClickPlaylistItem {
        void onClickItemPlaylist(PlaylistSong playlistAddSong, int position);

        void onClickMorePlaylist(PlaylistSong playlistAddSong);
    }
}
