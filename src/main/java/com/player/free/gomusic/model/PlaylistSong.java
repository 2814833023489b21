/*
 * Holds one playlist: an image path, a name, a song list and a date string. It can travel as
 * Serializable or as Parcelable. The Parcel form carries only the three strings, written and read
 * in the order path, name, date. As a result, a playlist rebuilt through CREATOR has a null song
 * list until setArrayList is called. The setters change fields in place, so every holder of the
 * same object sees the change.
 */
package com.player.free.gomusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaylistSong implements Serializable,Parcelable{
    private String pathImage;
    private String namePlaylist;
    private ArrayList<Song> arrayList;
    private String dateAdded;

    public PlaylistSong(String pathImage, String namePlaylist, ArrayList<Song> arrayList ,String dateAdded){
        this.pathImage=pathImage;
        this.namePlaylist=namePlaylist;
        this.arrayList=arrayList;
        this.dateAdded=dateAdded;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public void setArrayList(ArrayList<Song> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. arrayList is not read and
     * stays null.
     */
    protected PlaylistSong(Parcel in) {
        pathImage = in.readString();
        namePlaylist = in.readString();
        dateAdded= in.readString();
    }

    public String getPathImage() {
        return pathImage;
    }

    public ArrayList<Song> getArrayList() {
        return arrayList;
    }

    public int getId() {
        return android.R.attr.id;
    }

    public void setNamePlaylist(String namePlaylist) {
        this.namePlaylist = namePlaylist;
    }

    public String getNamePlaylist() {
        return namePlaylist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor above, or the fields will be read into the
        // wrong places.
        dest.writeString(pathImage);
        dest.writeString(namePlaylist);
        dest.writeString(dateAdded);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create typed arrays.
     */
    public static final Creator<PlaylistSong> CREATOR = new Creator<PlaylistSong>() {
        @Override
        public PlaylistSong createFromParcel(Parcel in) {
            return new PlaylistSong(in);
        }

        @Override
        public PlaylistSong[] newArray(int size) {
            return new PlaylistSong[size];
        }
    };
}
