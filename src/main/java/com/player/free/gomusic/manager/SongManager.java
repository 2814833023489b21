/*
 * Loads the device's audio library from MediaStore into Song objects. arrSong queries audio media
 * sorted by title and skips rows whose MIME type contains "application". A second pass over the
 * albums table then fills in each song's image path and album name by matching album id. Every
 * call replaces the static listAllSong with the fresh result. As an AsyncTask, execute() runs
 * arrSong on a worker thread and passes the list to the listener on the main thread. getSongAlbum
 * and getSongArtist each rescan through arrSong and then filter by id.
 */
package com.player.free.gomusic.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class SongManager extends AsyncTask<Void, Void, ArrayList<Song>> {
    /**
     * Replaced with a new list on each arrSong call. Code holding an earlier reference keeps the
     * old contents.
     */
    public static ArrayList<Song> listAllSong;
    private OnListenerLoadSong onListenerLoadSong;
    private Context context;

    public interface OnListenerLoadSong {
        void onComplete(ArrayList<Song> arrayList);
    }

    public SongManager(Context context, OnListenerLoadSong onListenerLoadSong) {
        this.context = context;
        this.onListenerLoadSong = onListenerLoadSong;
    }

    public static ArrayList<Song> arrSong(Context context) {
        ContentResolver cr = context.getContentResolver();
        // A null projection returns every column. The sort clause orders rows by title in
        // locale-aware ascending order, and the list keeps that order.
        Cursor cursorMusic = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE + " COLLATE LOCALIZED ASC");
        // The list is reset before the cursor is checked, so a null or empty cursor still yields,
        // and stores, an empty list rather than null.
        listAllSong = new ArrayList<>();
        if (cursorMusic != null && cursorMusic.getCount() != 0) {
            // Column indexes are looked up once, before the loop, rather than for every row.
            int idColumn = cursorMusic.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int idNameArtist = cursorMusic.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int idColumnNameAlbum = cursorMusic.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int idData = cursorMusic.getColumnIndex(MediaStore.Audio.Media.DATA);
            int idAlbum = cursorMusic.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            int idArtistId = cursorMusic.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
            int idDuration = cursorMusic.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int idSongId = cursorMusic.getColumnIndex(MediaStore.Audio.Media._ID);
            int idMimeType = cursorMusic.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);

            while (cursorMusic.moveToNext()) {
                String nameAlbum = cursorMusic.getString(idColumnNameAlbum);
                String mimeType = cursorMusic.getString(idMimeType);
                String dataPach = cursorMusic.getString(idData);
                String name = cursorMusic.getString(idColumn);
                String nameSinger = cursorMusic.getString(idNameArtist);
                int albumId = cursorMusic.getInt(idAlbum);
                int artistId = cursorMusic.getInt(idArtistId);
                int idSong = cursorMusic.getInt(idSongId);
                long duration = cursorMusic.getLong(idDuration);
                // skip entries whose MIME type marks them as non-audio application files
                if(mimeType == null || !mimeType.toLowerCase().contains("application")) {
                    // The image starts as null and is filled in only by the albums pass below.
                    listAllSong.add(new Song(idSong, albumId, null, name, nameSinger, dataPach, artistId, nameAlbum, false, duration));
                }
            }
            cursorMusic.close();
            // The projection fixes the column order: index 0 is the album id and index 1 is the
            // album art path, and the loop reads them by position.
            Cursor cursor_album = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ALBUM}, null, null, null);
            if (cursor_album != null) {
                while (cursor_album.moveToNext()) {
                    // Every song is compared against every album row, so the cost grows as albums
                    // × songs. A song whose album id has no row keeps a null image.
                    for (Song song : listAllSong) {
                        int albumId = cursor_album.getInt(0);
                        if (albumId == song.getIdAlbum()) {
                            song.setImageSong(cursor_album.getString(1));
                            // This overwrites the album name read from the media row with the one
                            // from the albums table.
                            song.setNameAlbum(cursor_album.getString(cursor_album.getColumnIndex(MediaStore.Audio.Albums.ALBUM)));

                        }
                    }
                }
                cursor_album.close();
            }
            return listAllSong;
        } else {
            // The cursor may be non-null but empty, and it must still be closed.
            if (cursorMusic != null) {
                cursorMusic.close();
            }
            return listAllSong;
        }
    }


    /**
     * Calls arrSong, so this rescans MediaStore and also resets listAllSong. The matches are
     * copies of the scanned songs, with the boolean argument set to false.
     */
    public static ArrayList<Song> getSongAlbum(int id, Context context) {
        ArrayList<Song> listSongAlbum = new ArrayList<>();
        for (Song song : arrSong(context)) {
            if (song.getIdAlbum() == id) {
                listSongAlbum.add(new Song(song.getId(), id, song.getImageSong(), song.getNameSong(), song.getArtistSong(), song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false, song.getDuration()));
            }
        }
        return listSongAlbum;
    }

    /**
     * Rescans the whole media store on each call. Each new Song keeps its own album id.
     */
    public static ArrayList<Song> getSongArtist(int id, Context context) {
        ArrayList<Song> listSongArtist = new ArrayList<>();
        for (Song song : arrSong(context)) {
            if (song.getIdArtist() == id) {
                listSongArtist.add(new Song(song.getId(), song.getIdAlbum(), song.getImageSong(), song.getNameSong(), song.getArtistSong(), song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false, song.getDuration()));
            }
        }
        return listSongArtist;
    }


    @Override
    protected ArrayList<Song> doInBackground(Void... voids) {
        // Runs off the main thread. It returns the same list object that arrSong stores in
        // listAllSong.
        return SongManager.arrSong(context);
    }

    @Override
    protected void onPostExecute(ArrayList<Song> songs) {
        super.onPostExecute(songs);
        // Runs on the main thread after doInBackground. The listener given to the constructor must
        // be non-null here.
        onListenerLoadSong.onComplete(songs);
    }
}
