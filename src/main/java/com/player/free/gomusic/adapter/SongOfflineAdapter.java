/*
 * Shows a mixed list where Song objects become item_song rows and any other object becomes a
 * layout_shuffle header. Two lists are kept: items drives the rows, and songs is the list handed
 * on for playback. Tapping a song plays it from songs. The header's shuffle view plays a random
 * song and stores the shuffle state both in ServiceMedia and in SharePreSongManager. The listener
 * must be set before any touch.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.callback.OnClickItemSongRecyclerView;
import com.player.free.gomusic.holder.HeaderViewHolder;
import com.player.free.gomusic.holder.SongOfflineViewHolder;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.service.ServiceMedia;

import java.util.ArrayList;
import java.util.Random;

public class SongOfflineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns only these two values, so onCreateViewHolder always creates a
     * holder.
     */
    private static final int SONG_VIEW = 0;
    private static final int HEADER_VIEW = 1;
    /**
     * Elements that are not Song instances are treated as headers, whatever their class.
     */
    private ArrayList<Object> items;
    /**
     * This list is separate from items and has no header entries; playback indexes refer to it.
     */
    private ArrayList<Song> songs;
    private OnClickItemSongRecyclerView onClickSongPlay;
    /**
     * This value is passed to onClickItemSong unchanged, along with a fixed -1.
     */
    private int type;

    public void setOnClickSongPlay(OnClickItemSongRecyclerView onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public SongOfflineAdapter(ArrayList<Object> items, ArrayList<Song> songs, int type) {
        this.items = items;
        this.songs = songs;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SONG_VIEW:
                View view = inflater.inflate(R.layout.item_song, parent, false);
                viewHolder = new SongOfflineViewHolder(view);
                break;
            case HEADER_VIEW:
                View headerView = inflater.inflate(R.layout.layout_shuffle, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The view type is worked out again from the item, so the casts below match what
        // onCreateViewHolder built.
        switch (getItemViewType(position)) {
            case SONG_VIEW:
                final Song song = (Song) items.get(position);
                SongOfflineViewHolder songHolder = (SongOfflineViewHolder) holder;
                songHolder.setupViewHolder(song);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position counts rows in items, header rows included, so the index
                        // passed is the song's own place in songs, the list to play.
                        onClickSongPlay.onClickItemSong(song, songs.indexOf(song), type, -1, songs);
                    }
                });
                // The "more" icon reports only the song, with no index.
                songHolder.getImageMore().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickSongPlay.onClickItemMore(song);
                    }
                });
                break;
            case HEADER_VIEW:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.getViewShuffle().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // nextInt(n) returns a value from 0 to n-1, so for 5 songs the index is 0
                        // through 4 and is valid for songs.get.
                        Random random = new Random();
                        // With a null or empty songs list, the tap does nothing: nothing plays and
                        // the shuffle state is left as it is.
                        if (songs != null && songs.size() != 0) {
                            int index = random.nextInt(songs.size());
                            onClickSongPlay.onClickItemSong(songs.get(index), index, type, -1, songs);
                            // The in-memory shuffle state and the saved one are both set to 3, so
                            // the two agree.
                            ServiceMedia.stateShuffle = 3;
                            SharePreSongManager.getInstanceFavorite(holder.itemView.getContext()).putShuffle(holder.itemView.getContext(), 3);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Song ? SONG_VIEW : HEADER_VIEW;
    }
}
