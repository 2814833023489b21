/*
 * Filters a song list by a keyword and reports the matches to a listener. The filtering runs off
 * the main thread in doInBackground. A song matches when the keyword appears, ignoring case, in
 * its title, album or artist. The resulting list is passed to the listener's completed method in
 * onPostExecute.
 */
package com.player.free.gomusic.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class SearchSongAsyncTask extends AsyncTask<Void, Void, ArrayList<Song>> {
    private CharSequence keyWord;
    private ArrayList<Song> songs;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchSongAsyncTask(CharSequence keyWord, ArrayList<Song> songs, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.songs = songs;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected ArrayList<Song> doInBackground(Void... params) {
        // Builds a new list, so the caller's songs list is left unchanged; an empty keyword
        // matches every song.
        ArrayList<Song> arrayList = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            // Each field and the keyword are lower-cased before contains, so "Rock" matches a
            // title "hard rock".
            if (songs.get(i).getNameSong().toLowerCase().contains(keyWord.toString().toLowerCase())
                    || songs.get(i).getNameAlbum().toLowerCase().contains(keyWord.toString().toLowerCase())
                    || songs.get(i).getArtistSong().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                arrayList.add(songs.get(i));
            }
        }
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<Song> foundSongs) {
        super.onPostExecute(foundSongs);
        // A null listener is allowed; the results are then discarded.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(foundSongs);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<Song> arrayList);

        void error(Exception e);
    }
}
