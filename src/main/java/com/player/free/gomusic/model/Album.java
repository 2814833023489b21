/*
 * Carries one album's id, name, artist name, image string and song count, and makes it Parcelable
 * so it can be passed between Android components in an Intent or Bundle. Writing and reading go
 * through writeToParcel and the Parcel constructor, which must agree on the sequence int, three
 * strings, int.
 */
package com.player.free.gomusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album of the device's media store.
 */
public class Album implements Parcelable {
    private int idAlbum;
    private String nameAlbum;
    private String nameArtistAlbum;
    private String imageAlbum;
    private int numberSong;

    /**
     * Takes the values as given; nothing here checks for null strings or a negative count.
     */
    public Album(int idAlbum, String nameAlbum, String nameArtistAlbum, String imageAlbum, int numberSong) {
        this.idAlbum = idAlbum;
        this.nameAlbum = nameAlbum;
        this.nameArtistAlbum = nameArtistAlbum;
        this.imageAlbum = imageAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them.
     */
    protected Album(Parcel in) {
        // Two ints and three strings carry no field tags, so a reordering on one side only shifts
        // the values into the wrong fields without any error.
        idAlbum = in.readInt();
        nameAlbum = in.readString();
        nameArtistAlbum = in.readString();
        imageAlbum = in.readString();
        numberSong = in.readInt();
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNameArtistAlbum() {
        return nameArtistAlbum;
    }

    public String getImageAlbum() {
        return imageAlbum;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor; a field added here must be
        // read back in the same place there.
        dest.writeInt(idAlbum);
        dest.writeString(nameAlbum);
        dest.writeString(nameArtistAlbum);
        dest.writeString(imageAlbum);
        dest.writeInt(numberSong);
    }

    /**
     * Android looks up a public static field with exactly this name when it rebuilds an Album from
     * a Parcel, so it can be neither renamed nor made non-static.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            // Used by the framework when it unparcels an array of albums; the slots start null.
            return new Album[size];
        }
    };
}
