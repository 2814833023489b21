/*
 * Loads every artist from the external media store on a background thread and delivers the list to
 * a listener on the UI thread. For each artist row it picks an image by scanning the static
 * SongManager.listAllSong for that artist's first song with an image. Artists therefore only get
 * images if that shared song list is filled before this task runs. Results are sorted by artist
 * name.
 */
package com.player.free.gomusic.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.player.free.gomusic.model.Artist;
import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

/**
 * Class Get Artist
 */
public class ArtistManager extends AsyncTask<Void, Artist, ArrayList<Artist>> {
    private Context context;
    /**
     * Must be non-null, because onPostExecute calls it without a check.
     */
    private OnListenerLoadArtist onListenerLoadArtist;

    public ArtistManager(Context context, OnListenerLoadArtist onListenerLoadArtist) {
        this.context = context;
        this.onListenerLoadArtist = onListenerLoadArtist;
    }

    public interface OnListenerLoadArtist {
        void onComplete(ArrayList<Artist> artists);
    }

    /**
     * Lấy ra tất cả ARTIST trong External
     *
     * @return arr ARTIST
     */
    public ArrayList<Artist> arrArtist() {
        Cursor cursorArtist = context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Audio.Artists.ARTIST + " ASC");
        ArrayList<Artist> arrArtists = new ArrayList<>();
        // The null check sits in the loop condition, so a null cursor skips the loop and yields an
        // empty list.
        while (cursorArtist != null && cursorArtist.moveToNext()) {
            // Unlike AlbumManager, this looks up the column indexes again for each row.
            int idArtist = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists._ID));
            // Runs one linear scan of the song list per artist, so the cost grows with the number
            // of artists times the number of songs.
            String linkImage = getImageArtist(idArtist);
            String nameArtist = cursorArtist.getString(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
            int numberSong = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
            int numberAlbums = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
            // The constructor takes the album count before the song count, the reverse of the
            // order they are read just above.
            arrArtists.add(new Artist(idArtist, nameArtist, linkImage, numberAlbums, numberSong));
        }
        if (cursorArtist != null) {
            cursorArtist.close();
        }
        return arrArtists;
    }

    /**
     * Lấy ra đường dẫn hình ảnh arist.
     *
     * @param idArtist Id Artist
     * @return dẩy chuỗi pathImage.
     */
    public String getImageArtist(int idArtist) {
        ArrayList<Song> arrayList = SongManager.listAllSong;
        // A missing or empty song list gives null, so every artist is left without an image.
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }
        // Returns the first matching song that has an image and skips matches whose image is null.
        // For example, artist 7 with songs whose images are null, a.jpg and b.jpg gets a.jpg.
        for (int i = 0; i < arrayList.size(); i++) {
            if (idArtist == arrayList.get(i).getIdArtist()) {
                String imageSong = arrayList.get(i).getImageSong();
                if (imageSong != null) {
                    return imageSong;
                }
            }
        }
        // Reached when no song matches the id or none of the matches has an image.
        return null;
    }

    @Override
    protected ArrayList<Artist> doInBackground(Void... params) {
        return arrArtist();
    }

    @Override
    protected void onPostExecute(ArrayList<Artist> artists) {
        super.onPostExecute(artists);
        onListenerLoadArtist.onComplete(artists);
    }

}
