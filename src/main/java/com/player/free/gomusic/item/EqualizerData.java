/*
 * Holds one equalizer setting: a preset id from NORMAL to ROCK (0 to 9), a custom flag, and a
 * level for each of five bands from 60 Hz to 14 kHz. Two string constants are shared for other
 * code to use. Every field is read and written only through plain getters and setters.
 */
package com.player.free.gomusic.item;

public class EqualizerData {
    public static final String KEY_EQUALIZER = "key_equalizer";
    public static final String NAME_SHARE_EQUALIZER = "name_share_equalizer";
    /**
     * Preset ids meant for mTypeDefault, numbered 0 to 9 in the order they are declared.
     */
    public static final int NORMAL=0,CLASSICAL=1,DANCE=2,FLAT=3,FOLK=4,HEAVY_METAL=5,HIPHOP=6,JAZZ=7,POP=8,ROCK=9;
    /**
     * Set together with mTypeDefault by the constructor. The band levels are not constructor
     * arguments and stay 0 until their setters run.
     */
    private boolean isCustom =false;
    private int mTypeDefault=0;
    /**
     * The band levels are shorts, and the class stores whatever value it is given without any
     * range check.
     */
    private short value_60hz;
    private short value_230hz;
    private short value_910hz;
    private short value_3600hz;
    private short value_14000hz;

    public EqualizerData(boolean isCustom, int mTypeDefault) {
        this.isCustom = isCustom;
        this.mTypeDefault = mTypeDefault;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getmTypeDefault() {
        return mTypeDefault;
    }

    public void setmTypeDefault(int mTypeDefault) {
        this.mTypeDefault = mTypeDefault;
    }

    public short getValue_60hz() {
        return value_60hz;
    }

    public void setValue_60hz(short value_60hz) {
        this.value_60hz = value_60hz;
    }

    public short getValue_230hz() {
        return value_230hz;
    }

    public void setValue_230hz(short value_230hz) {
        this.value_230hz = value_230hz;
    }

    public short getValue_910hz() {
        return value_910hz;
    }

    public void setValue_910hz(short value_910hz) {
        this.value_910hz = value_910hz;
    }

    public short getValue_3600hz() {
        return value_3600hz;
    }

    public void setValue_3600hz(short value_3600hz) {
        this.value_3600hz = value_3600hz;
    }

    public short getValue_14000hz() {
        return value_14000hz;
    }

    public void setValue_14000hz(short value_14000hz) {
        this.value_14000hz = value_14000hz;
    }
}
