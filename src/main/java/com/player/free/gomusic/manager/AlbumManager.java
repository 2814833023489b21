/*
 * Loads every album from the device's external media store on a background thread and hands the
 * list to a listener on the UI thread. Calling execute runs doInBackground, which calls
 * getItemsAlbums to query the albums table sorted by title and turn each row into an Album.
 * onPostExecute then passes the finished list to onComplete. getItemsAlbums can also be called
 * directly, but it then runs the query on the calling thread.
 */
package com.player.free.gomusic.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.player.free.gomusic.model.Album;

import java.util.ArrayList;

/**
 * Class Get Album trong {External}
 */
public class AlbumManager extends AsyncTask<Void, Album, ArrayList<Album>> {
    private Context context;
    /**
     * Must be non-null, because onPostExecute calls it without a check.
     */
    private OnListenerLoadAlbum onListenerLoadAlbum;

    public AlbumManager(Context context, OnListenerLoadAlbum onListenerLoadAlbum) {
        this.context = context;
        this.onListenerLoadAlbum = onListenerLoadAlbum;
    }

    public interface OnListenerLoadAlbum {
        void onComplete(ArrayList<Album> albums);
    }

    /**
     * Lấy ra tất cả album trong External
     *
     * @return arr album
     */
    public ArrayList<Album> getItemsAlbums() {
        // A null projection asks for all columns, and the rows come back ordered by album name
        // ascending.
        Cursor cursorAlbum = context.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Audio.Albums.ALBUM + " ASC");
        ArrayList<Album> arrAlbum = new ArrayList<>();
        // If the query returns no cursor, the method skips the loop and returns an empty list, so
        // the listener still gets a list rather than null.
        if (cursorAlbum != null) {
            // Column indexes are looked up once before the loop, not once for each row.
            int indexIdAlbum = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums._ID);
            int indexTitle = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
            int indexArtist = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ARTIST);
            int indexImage = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
            int indexNumberSong = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);
            // Each cursor row becomes one Album in the same sorted order, and an empty table
            // leaves the list empty.
            while (cursorAlbum.moveToNext()) {
                int id = cursorAlbum.getInt(indexIdAlbum);
                String name = cursorAlbum.getString(indexTitle);
                String artist = cursorAlbum.getString(indexArtist);
                String image = cursorAlbum.getString(indexImage);
                int numberSong = cursorAlbum.getInt(indexNumberSong);
                arrAlbum.add(new Album(id, name, artist, image, numberSong));
            }
            // Closed only inside the null check, since a null cursor has nothing to release.
            cursorAlbum.close();
        }
        return arrAlbum;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Album> doInBackground(Void... params) {
        return getItemsAlbums();
    }

    @Override
    protected void onPostExecute(ArrayList<Album> albums) {
        super.onPostExecute(albums);
        onListenerLoadAlbum.onComplete(albums);
    }

}
