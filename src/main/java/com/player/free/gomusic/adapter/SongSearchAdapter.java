/*
 * Shows search result songs as item_song rows, using the same holder as the offline list but with
 * no header rows. Tapping a row plays from songs. The "more" icon reports only the song. The
 * listener must be set before rows are touched.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.callback.OnClickItemSongRecyclerView;
import com.player.free.gomusic.holder.SongOfflineViewHolder;
import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class SongSearchAdapter extends RecyclerView.Adapter<SongOfflineViewHolder> {
    /**
     * With no headers here, a row's position is also its index in this list.
     */
    private ArrayList<Song> songs;
    private OnClickItemSongRecyclerView onClickSongPlay;

    public void setOnClickSongPlay(OnClickItemSongRecyclerView onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public SongSearchAdapter(ArrayList<Song> songs) {
        this.songs = songs;
    }

    @Override
    public SongOfflineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        SongOfflineViewHolder viewHolder = new SongOfflineViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SongOfflineViewHolder holder, final int position) {
        final Song song = songs.get(position);
        holder.setupViewHolder(song);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is passed as the index directly, with fixed values 0 and 1 where
                // the offline adapter passes its type and -1.
                onClickSongPlay.onClickItemSong(song, position, 0, 1, songs);
            }
        });
        holder.getImageMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes to the same onClickItemMore callback the offline list uses.
                onClickSongPlay.onClickItemMore(song);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
