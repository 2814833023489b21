/*
 * Keeps one preset index and five band levels: setParameter writes them and getDefaultParameter
 * reads them back in native byte order.
 */
package com.player.free.gomusic.stub;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * Stand-in for the device's equalizer, run under Robolectric (registered in
 * robolectric.properties): five bands with a level range of -1500..1500 mB, the ten presets that
 * EqualizerData names (NORMAL..ROCK), and band levels that follow usePreset and setBandLevel.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowAudioEffect {
    private static final short MIN_LEVEL = -1500, MAX_LEVEL = 1500;
    private static final int[] CENTER_FREQUENCIES = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESET_NAMES = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};
    private static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500},
            {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};

    private short preset = 0;
    private short[] levels = PRESET_LEVELS[0].clone();

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        ByteBuffer key = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
        short newValue = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
        switch (key.getInt(0)) {
            case Equalizer.PARAM_CURRENT_PRESET:
                preset = newValue;
                levels = PRESET_LEVELS[preset].clone();
                return 0;
            case Equalizer.PARAM_BAND_LEVEL:
                levels[key.getInt(4)] = newValue;
                return 0;
            default:
                return super.native_setParameter(psize, param, vsize, value);
        }
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        switch (key.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                return shorts((short) levels.length);
            case Equalizer.PARAM_LEVEL_RANGE:
                return shorts(MIN_LEVEL, MAX_LEVEL);
            case Equalizer.PARAM_BAND_LEVEL:
                return shorts(levels[key.getInt(4)]);
            case Equalizer.PARAM_CENTER_FREQ:
                return Optional.of(ByteBuffer.wrap(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                        .putInt(CENTER_FREQUENCIES[key.getInt(4)]).array()));
            case Equalizer.PARAM_CURRENT_PRESET:
                return shorts(preset);
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                return shorts((short) PRESET_NAMES.length);
            case Equalizer.PARAM_GET_PRESET_NAME:
                // The name ends with a 0 byte, as the framework reads it.
                return Optional.of(ByteBuffer.wrap((PRESET_NAMES[key.getInt(4)] + "\0").getBytes(StandardCharsets.ISO_8859_1)));
            default:
                // Other queries, such as the band frequency range or band lookup, get no value
                // here, while a device equalizer answers them.
                return Optional.empty();
        }
    }

    private static Optional<ByteBuffer> shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2).order(ByteOrder.nativeOrder());
        for (short value : values) {
            buffer.putShort(value);
        }
        return Optional.of(ByteBuffer.wrap(buffer.array()));
    }
}
