/*
 * Keeps the user's playlists in memory and saves or loads them as one JSON string in
 * SharedPreferences. A single shared instance, created on the first getInstance call, holds an
 * ArrayList of PlaylistSong. The lookup methods find a playlist by comparing its getDateAdded
 * string and act on the first match. Changes stay in memory until savePlaylist writes the whole
 * list. getArrayPlaylist replaces the in-memory list with the stored one, so loading must come
 * before any edits meant to keep the stored playlists.
 */
package com.player.free.gomusic.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.player.free.gomusic.model.PlaylistSong;
import com.player.free.gomusic.model.Song;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePrePlayListManager {
  public static final String KEY_PLAYLIST = "KeyPlaylist";
  public static final String KEY_SHARE_SONG = "SharePreSong";
  private static final String KEY_SHUFLLE = "KEY_SHUFLLE";
  private static final String KEY_REPEAT = "KEY_REPEAT";
  private static final String KEY_VALUE_VOLUME = "KEY_VALUE_VOLUME";
  private static final String KEY_SORT_TITLE_ARTIST = "KEY_SORT_TITLE_ARTIST";
  private static final String KEY_SORT_TITLE_ARTIST_SONG = "KEY_SORT_TITLE_ARTIST_SONG";
  private static final String KEY_SORT_TITLE_DATE_PLAYLIST = "KEY_SORT_TITLE_DATE_PLAYLIST";
  public static final String KEY_JSON_PLAYLIST = "json_data_playlist";
  public static final String KEY_JSON_SONG = "json_data_song";
  private SharedPreferences pref;
  public Context context;
  private ArrayList<PlaylistSong> arrayStringAddPlaylist;
  public static SharePrePlayListManager sharePrePlayList;

  public SharePrePlayListManager(Context context) {
    this.context = context;
    arrayStringAddPlaylist = new ArrayList<>();
  }

  /**
   * Lazily creates the shared instance; the Context from the first call is kept, and contexts
   * passed on later calls are ignored.
   */
  public static SharePrePlayListManager getInstance(Context context) {
    if (sharePrePlayList == null) {
      sharePrePlayList = new SharePrePlayListManager(context);
    }
    return sharePrePlayList;
  }


  public void addNamePlayList(PlaylistSong playlistSong1) {
    arrayStringAddPlaylist.add(playlistSong1);
  }

  /**
   * Returns the live list, not a copy, so changes the caller makes go straight into what
   * savePlaylist will write.
   */
  public ArrayList<PlaylistSong> getArrayStringAddPlaylist() {
    return arrayStringAddPlaylist;
  }

  public void editPlaylist(PlaylistSong playlistSong, String dateAdded) {
    for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
      if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
        arrayStringAddPlaylist.set(i, playlistSong);
        break;
      }
    }
  }

  /**
   * Appends the song to the first playlist whose dateAdded matches and returns that playlist's
   * name; if none matches, nothing is added and "No name" is returned.
   */
  public String addSongToPlaylist(Song song, String dateAdded) {
    String name = "No name";
    for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
      if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
        arrayStringAddPlaylist.get(i).getArrayList().add(song);
        name = arrayStringAddPlaylist.get(i).getNamePlaylist();
        break;
      }
    }
    return name;
  }

  /**
   * Returns null when no playlist has the given dateAdded.
   */
  public PlaylistSong getPlaylistSong(String dateAdded) {
    PlaylistSong playlistSong = null;
    for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
      if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
        playlistSong = arrayStringAddPlaylist.get(i);
        break;
      }
    }
    return playlistSong;
  }

  public void setArrayStringAddPlaylist(ArrayList<PlaylistSong> arrayStringAddPlaylist) {
    this.arrayStringAddPlaylist = arrayStringAddPlaylist;
  }

  public void deleteItemPlaylist(String dateAdded) {
    for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
      if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
        arrayStringAddPlaylist.remove(i);
        break;
      }
    }
  }

  public void renamePlaylist(String dateAdded, String nameNew) {
    for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
      if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
        arrayStringAddPlaylist.get(i).setNamePlaylist(nameNew);
        break;
      }
    }
  }

  /**
   * Serializes the whole in-memory list with Gson, replacing any previously stored JSON; apply()
   * queues the disk write in the background rather than waiting for it.
   */
  public void savePlaylist() {
    Gson gson = new Gson();
    String json = gson.toJson(getArrayStringAddPlaylist());
    pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(KEY_JSON_PLAYLIST, json);
    editor.apply();
  }

  public ArrayList<PlaylistSong> getArrayPlaylist() {
    pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
    // A missing or empty stored string returns null and leaves the in-memory list as it was.
    if (pref.getString(KEY_JSON_PLAYLIST, null) == null || pref.getString(KEY_JSON_PLAYLIST, null).equals(""))
      return null;
    else {
      String json = pref.getString(KEY_JSON_PLAYLIST, null);
      Gson gson = new Gson();
      Type type = new TypeToken<ArrayList<PlaylistSong>>() {
      }.getType();
      // A successful load replaces the in-memory list, discarding any additions that were never
      // saved.
      arrayStringAddPlaylist = gson.fromJson(json, type);
      return arrayStringAddPlaylist;
    }
  }
}
