/*
 * Stores and reads player settings (shuffle, repeat, sleep mode, bass, reverb and background) as
 * single values in the app's default SharedPreferences. Each put/get pair shares one private key.
 * Each put writes through an editor and apply(). Each get returns a fixed default until its put
 * has stored a value. The methods take their own Context argument rather than the instance's
 * field, so any instance, including the one from getInstanceFavorite, reads and writes the same
 * store.
 */
package com.player.free.gomusic.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.player.free.gomusic.constant.Constant;

public class SharePreSongManager {
    public Context context;
    /**
     * Shared instance, created lazily by getInstanceFavorite and kept for the life of the process.
     */
    public static SharePreSongManager sharePreSong;
    public static final String KEY_SHARE_SONG = "SharePreSong";
    public static final String KEY_PLAYLIST = "KeyPlaylist";
    public static final String KEY_JSON_SONG = "json_data_song";
    public static final String KEY_JSON_PLAYLIST = "json_data_playlist";
    private static final String KEY_SHUFLLE = "KEY_SHUFLLE";
    private static final String KEY_REPEAT = "KEY_REPEAT";
    private static final String KEY_BASS = "KEY_BASS";
    private static final String KEY_REVERB = "KEY_REVERB";
    private static final String KEY_BACKGROUND = "KEY_BACKGROUND";
    private static final String KEY_SLEEP_MODE = "KEY_SLEEP_MODE";

    public SharePreSongManager(Context context) {
        this.context = context;
    }

    /**
     * The first call builds the instance with that call's context. Later calls return the same
     * object and ignore their context argument.
     */
    public static SharePreSongManager getInstanceFavorite(Context context) {

        if (sharePreSong == null) {
            sharePreSong = new SharePreSongManager(context);
        }

        return sharePreSong;
    }

    public void putShuffle(Context context, int value) {
        // This is the app-wide default preferences file, so these key names must not clash with
        // keys that other code writes there.
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putInt(KEY_SHUFLLE, value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getShuffle call right after this already sees the new value.
        edit.apply();
    }

    public int getShuffle(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // Yields 4 when shuffle has never been stored; readers of this value must treat 4 as the
        // starting state.
        int value = shareSongPre.getInt(KEY_SHUFLLE, 4);

        return value;
    }

    public void putRepeat(Context context, int value) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putInt(KEY_REPEAT, value);
        edit.apply();
    }

    public int getRepeat(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // Yields 0 until putRepeat has stored a value.
        int value = shareSongPre.getInt(KEY_REPEAT, 0);

        return value;
    }

    public void putSleepMode(Context context, int value) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putInt(KEY_SLEEP_MODE, value);
        edit.apply();
    }

    public int getSleepMode(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // Yields 0 until putSleepMode has stored a value.
        int value = shareSongPre.getInt(KEY_SLEEP_MODE, 0);

        return value;
    }

    public void putBass(Context context, int value) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putInt(KEY_BASS, value);
        edit.apply();
    }

    public int getBass(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // Yields -1 until putBass has stored a value, so -1 marks the unset case.
        int value = shareSongPre.getInt(KEY_BASS, -1);

        return value;
    }

    public void putReverb(Context context, int value) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putInt(KEY_REVERB, value);
        edit.apply();
    }

    public int getReverb(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // As with bass, -1 is returned until putReverb has stored a value.
        int value = shareSongPre.getInt(KEY_REVERB, -1);

        return value;
    }

    public void putBackground(Context context, String value) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = shareSongPre.edit();
        edit.putString(KEY_BACKGROUND, value);
        edit.apply();
    }

    public String getBackground(Context context) {
        SharedPreferences shareSongPre = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to Constant.DEFAULT_BACKGROUND when no background string has been saved.
        String value = shareSongPre.getString(KEY_BACKGROUND, Constant.DEFAULT_BACKGROUND);

        return value;
    }

}
