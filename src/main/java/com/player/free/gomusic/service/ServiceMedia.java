/*
 * Builds an equalizer, a bass boost and a preset reverb on MusicPlayer's audio session when the
 * service is created, then loads the saved equalizer JSON and the stored bass and reverb values
 * and applies them. The effects and the play and shuffle states sit in public static fields, so
 * other classes read and change them directly while the service lives. After onDestroy releases
 * the effects those fields are null, so code using them must run between onCreate and onDestroy.
 * onBind returns null, so the service is only started, never bound.
 */
package com.player.free.gomusic.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.IBinder;

import com.google.gson.Gson;
import com.player.free.gomusic.item.EqualizerData;
import com.player.free.gomusic.manager.MusicPlayer;
import com.player.free.gomusic.manager.SharePreSongManager;

/**
 * Keeps the player's state and its sound effects. The effects work on MusicPlayer's audio session
 * and get the saved settings when the service starts.
 */
public class ServiceMedia extends Service {
    /**
     * 1 while running, 2 once stopped.
     */
    public static int isRunningService;
    /**
     * 1 playing, 0 paused, -1 stopped.
     */
    public static int statusPlayMusic = -1;
    /**
     * 3 shuffle on, 4 shuffle off.
     */
    public static int stateShuffle = 4;
    /**
     * Shared with other classes through static access; null before onCreate and after onDestroy.
     */
    public static Equalizer mEqualizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunningService = 1;
        // MusicPlayer's singleton must exist and have its session before this point, since all
        // three effects attach to that one session.
        int audioSession = MusicPlayer.getInstance().getAudioSessionId();
        // The first argument is the effect priority, 0 for all three effects.
        mEqualizer = new Equalizer(0, audioSession);
        bassBoost = new BassBoost(0, audioSession);
        presetReverb = new PresetReverb(0, audioSession);
        // Runs after all three effects exist because it sets every one of them.
        applySavedSettings();
    }

    /**
     * A first run stores the default, NORMAL and not custom, so the equalizer screen has data to
     * edit and save.
     */
    private void applySavedSettings() {
        SharedPreferences preferences = getSharedPreferences(EqualizerData.NAME_SHARE_EQUALIZER, MODE_PRIVATE);
        String json = preferences.getString(EqualizerData.KEY_EQUALIZER, "");
        EqualizerData equalizerData;
        if (json.equals("")) {
            equalizerData = new EqualizerData(false, EqualizerData.NORMAL);
            preferences.edit().putString(EqualizerData.KEY_EQUALIZER, new Gson().toJson(equalizerData)).apply();
        } else {
            equalizerData = new Gson().fromJson(json, EqualizerData.class);
        }
        mEqualizer.setEnabled(true);
        // The preset is applied even in custom mode, so custom band levels then overwrite the
        // preset's levels band by band.
        mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
        if (equalizerData.isCustom()) {
            // The array index is the band number: band 0 gets the 60 Hz value and band 4 the 14000
            // Hz value, which assumes the session's equalizer has at least five bands.
            short[] levels = {equalizerData.getValue_60hz(), equalizerData.getValue_230hz(), equalizerData.getValue_910hz(),
                    equalizerData.getValue_3600hz(), equalizerData.getValue_14000hz()};
            for (short band = 0; band < levels.length; band++) {
                mEqualizer.setBandLevel(band, levels[band]);
            }
        }
        // -1 means nothing was stored.
        int bass = SharePreSongManager.getInstanceFavorite(this).getBass(this);
        if (bass != -1) {
            // The stored int is narrowed to short as BassBoost expects.
            bassBoost.setStrength((short) bass);
        }
        int reverb = SharePreSongManager.getInstanceFavorite(this).getReverb(this);
        if (reverb != -1) {
            presetReverb.setPreset((short) reverb);
        }
        // Both effects are switched on whether or not a value was stored, so with nothing saved
        // they run at their default settings.
        bassBoost.setEnabled(true);
        presetReverb.setEnabled(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Releasing frees the native effect engines; the fields are then nulled so no other class
        // keeps calling released objects through them.
        mEqualizer.release();
        bassBoost.release();
        presetReverb.release();
        mEqualizer = null;
        bassBoost = null;
        presetReverb = null;
        // 2 marks the service as stopped, distinct from the running value set in onCreate.
        isRunningService = 2;
        super.onDestroy();
    }
}
