package com.player.free.gomusic.callback;

import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

/**
 * @desc : Interface OnClickItemSongRecyclerView work as button call back.
 * We have two methods
 *  - One for More Button
 *  - One for Item Song RecyclerView
 */

public interface OnClickItemSongRecyclerView {
    void onClickItemMore(Song song);

    /**
     * Passes the tapped song, its index in songs, the whole list and two type codes.
     */
    void onClickItemSong(Song song, int index, int type, int positions, ArrayList<Song> songs);
}
