/*
 * Carries one artist's id, name, image link, album count and track count, and makes it Parcelable
 * so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the
 * same sequence of int, two strings and three... rather int, two strings, then two ints, and the
 * CREATOR rebuilds objects through that constructor.
 */
package com.player.free.gomusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One artist of the device's media store. The album count comes before the track count.
 */
public class Artist implements Parcelable {
    private int idArtist;
    private String nameArtist;
    private String linkImage;
    private int numberAlbums;
    private int numberSongs;

    /**
     * The two counts are adjacent ints, so swapping the arguments at a call site compiles and
     * silently swaps what the getters return.
     */
    public Artist(int idArtist, String nameArtist, String linkImage, int numberAlbums, int numberSongs) {
        this.idArtist = idArtist;
        this.nameArtist = nameArtist;
        this.linkImage = linkImage;
        this.numberAlbums = numberAlbums;
        this.numberSongs = numberSongs;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them.
     */
    protected Artist(Parcel in) {
        // Reads back exactly what writeToParcel wrote; both counts are ints, so swapping them on
        // one side only gives wrong numbers, never an error.
        idArtist = in.readInt();
        nameArtist = in.readString();
        linkImage = in.readString();
        numberAlbums = in.readInt();
        numberSongs = in.readInt();
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public int getNumberAlbums() {
        return numberAlbums;
    }

    public int getNumberSongs() {
        return numberSongs;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read at the matching place in the Parcel
        // constructor.
        dest.writeInt(idArtist);
        dest.writeString(nameArtist);
        dest.writeString(linkImage);
        dest.writeInt(numberAlbums);
        dest.writeInt(numberSongs);
    }

    /**
     * The framework finds this public static field by its exact name to rebuild Artist objects, so
     * it must keep that name.
     */
    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            // Returns an array of null slots for the framework to fill when an array of artists is
            // unparcelled.
            return new Artist[size];
        }
    };
}
