/*
 * Holds one audio file's ids, names, path string, duration and a selection flag, and is
 * Serializable so it can be put into an Intent or Bundle. Gson writes and reads it by reflection
 * on its field names, so renaming a field changes the stored JSON keys and older saved data would
 * no longer fill that field. Only the image, album name and selection flag can change after
 * construction.
 */
package com.player.free.gomusic.model;

import java.io.Serializable;

/**
 * One audio file of the device's media store. Stored by Gson inside playlists.
 */
public class Song implements Serializable {
    /**
     * The media-store id of the file itself, separate from the album and artist ids below.
     */
    private int id;
    private int idAlbum;
    private String imageSong;
    private String nameSong;
    private String artistSong;
    private String dataSong;
    private int idArtist;
    private String nameAlbum;
    private boolean choose;
    private long duration;

    /**
     * Ten positional arguments with several ints and strings next to each other; a swapped
     * argument compiles and only shows up as wrong data.
     */
    public Song(int id, int idAlbum, String imageSong, String nameSong, String artistSong, String dataSong, int idArtist, String nameAlbum, boolean choose, long duration) {
        this.id = id;
        this.idAlbum = idAlbum;
        this.imageSong = imageSong;
        this.nameSong = nameSong;
        this.artistSong = artistSong;
        this.dataSong = dataSong;
        this.idArtist = idArtist;
        this.nameAlbum = nameAlbum;
        this.choose = choose;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getImageSong() {
        return imageSong;
    }

    /**
     * One of three setters; the other fields are fixed once the object is built.
     */
    public void setImageSong(String imageSong) {
        this.imageSong = imageSong;
    }

    public String getNameSong() {
        return nameSong;
    }

    public String getArtistSong() {
        return artistSong;
    }

    public String getDataSong() {
        return dataSong;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    /**
     * The only boolean field, and mutable, so a shared Song instance changes for every list that
     * holds it.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public long getDuration() {
        return duration;
    }
}
