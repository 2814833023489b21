/*
 * Drives EqualizerActivity against a real ServiceMedia created from the service intent
 * MainActivity started, and reads the effects through ServiceMedia's static fields. It checks the
 * preset list, that a chosen preset reaches both the equalizer and the bars, that saved presets,
 * custom bands and knob values come back when the service is created again, and that turning
 * custom off returns to the spinner's preset. One case draws the knobs and spinner with native
 * graphics to check label placement and text contrast.
 */
package com.player.free.gomusic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.player.free.gomusic.activity.EqualizerActivity;
import com.player.free.gomusic.service.ServiceMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EqualizerTest extends AppTestCase {
    /**
     * Array position i is equalizer band i, so bar 0 is band 0 and bar 4 is band 4.
     */
    private static final int[] BARS = {R.id.sb_60hz, R.id.sb_230hz, R.id.sb_910hz, R.id.sb_3600hz, R.id.sb_14000hz};
    /**
     * Expected levels of bands 0 to 4 for spinner positions 0, 5 and 7 as used below.
     */
    private static final short[] NORMAL = {300, 0, 0, 0, 300};
    private static final short[] HEAVY_METAL = {400, 100, 900, 300, 0};
    private static final short[] JAZZ = {400, 200, -200, 200, 500};

    /**
     * Created on the first openEqualizer call and kept so restartService can destroy it.
     */
    private ServiceController<ServiceMedia> service;

    /**
     * Taps the equalizer button and runs the service MainActivity started (once) and the screen.
     */
    private EqualizerActivity openEqualizer() {
        // MainActivity's start of the service is recorded once and consumed by the first read, so
        // later opens reuse the controller.
        if (service == null) {
            Intent serviceIntent = shadowOf(activity).getNextStartedService();
            assertEquals(ServiceMedia.class.getName(), serviceIntent.getComponent().getClassName());
            // create runs onCreate, which builds the effects and applies the saved settings.
            service = Robolectric.buildService(ServiceMedia.class, serviceIntent).create();
        }
        click(activity.getWindow().getDecorView(), R.id.txt_equalizer);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), intent.getComponent().getClassName());
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class, intent).setup().get();
        idle();
        return equalizer;
    }

    private void restartService() {
        service.destroy();
        // A fresh instance with no intent; its onCreate must rebuild everything from what was
        // saved.
        service = Robolectric.buildService(ServiceMedia.class).create();
        idle();
    }

    private static void pickPreset(EqualizerActivity equalizer, int preset) {
        ((Spinner) equalizer.findViewById(R.id.spinnerPreset)).setSelection(preset);
        idle();
    }

    private static short[] bandLevels() {
        short[] levels = new short[5];
        for (short band = 0; band < 5; band++) {
            levels[band] = ServiceMedia.mEqualizer.getBandLevel(band);
        }
        return levels;
    }

    private static short[] barLevels(EqualizerActivity equalizer) {
        short[] levels = new short[5];
        for (int i = 0; i < 5; i++) {
            // Progress is the level plus 1500: progress 1500 is level 0 and progress 2500 is level
            // 1000.
            levels[i] = (short) (((SeekBar) equalizer.findViewById(BARS[i])).getProgress() - 1500);
        }
        return levels;
    }

    /**
     * Touches the knob at the given angle around its centre (screen degrees, 0 = right, 90 = down).
     */
    private static void turnKnob(EqualizerActivity equalizer, int id, double degrees) {
        View knob = equalizer.findViewById(id);
        // A view that was never laid out has width 0, so it is measured and laid out at 200 by 200
        // to give the touch a real position.
        if (knob.getWidth() == 0) {
            knob.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            knob.layout(0, 0, 200, 200);
        }
        // The touch point sits a third of the smaller side from the centre: 200 / 3 is about 66.7
        // px.
        float radius = Math.min(knob.getWidth(), knob.getHeight()) / 3f;
        // At 270 degrees cos is 0 and sin is -1, giving (100, 33.3), the top; at 45 degrees both
        // are about 0.707, giving about (147.1, 147.1), the bottom right.
        float x = knob.getWidth() / 2f + (float) (radius * Math.cos(Math.toRadians(degrees)));
        float y = knob.getHeight() / 2f + (float) (radius * Math.sin(Math.toRadians(degrees)));
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so the checks rely on the knob taking its value from the down
        // alone.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        knob.dispatchTouchEvent(event);
        // The event is recycled once the knob has handled it.
        event.recycle();
        idle();
    }

    @Test
    public void equalizerListsThePresetsAndAPickedPresetSetsTheBarsUntilBackClosesIt() {
        EqualizerActivity equalizer = openEqualizer();
        Spinner spinner = (Spinner) equalizer.findViewById(R.id.spinnerPreset);
        // Ten presets, Normal first and Rock last.
        assertEquals(10, spinner.getAdapter().getCount());
        assertEquals("Normal", spinner.getAdapter().getItem(0));
        assertEquals("Rock", spinner.getAdapter().getItem(9));
        // First run: the default NORMAL preset, switch off, so the bars are locked.
        assertEquals(0, spinner.getSelectedItemPosition());
        assertArrayEquals(NORMAL, barLevels(equalizer));
        assertFalse(equalizer.findViewById(R.id.sb_60hz).isEnabled());

        // Position 5 must become preset 5 on the equalizer, so spinner positions are preset
        // numbers.
        pickPreset(equalizer, 5);
        assertEquals(5, ServiceMedia.mEqualizer.getCurrentPreset());
        assertArrayEquals(HEAVY_METAL, bandLevels());
        assertArrayEquals(HEAVY_METAL, barLevels(equalizer));

        // The back image finishes the screen.
        click(equalizer.getWindow().getDecorView(), R.id.img_back);
        assertTrue(equalizer.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void knobLabelsAreDrawnWholeAndThePresetTextIsReadableOnItsBacking() {
        EqualizerActivity equalizer = openEqualizer();
        for (int id : new int[]{R.id.controllerBass, R.id.controller3D}) {
            Bitmap knob = drawn(equalizer.findViewById(id));
            // Ends as the lowest row holding a pixel brighter than 200, taken as the bottom of the
            // label, or -1 if none.
            int lowestLabelRow = -1;
            for (int y = 0; y < knob.getHeight(); y++) {
                for (int x = 0; x < knob.getWidth(); x++) {
                    if (brightness(knob.getPixel(x, y)) > 200) {
                        lowestLabelRow = y;
                    }
                }
            }
            // The label must sit in the lower half and stop before the last row, so its bottom is
            // not cut off.
            assertTrue(lowestLabelRow > knob.getHeight() / 2);
            assertTrue(lowestLabelRow < knob.getHeight() - 1);
        }
        Spinner spinner = (Spinner) equalizer.findViewById(R.id.spinnerPreset);
        Bitmap backing = drawn(spinner);
        int text = ((TextView) spinner.getSelectedView()).getCurrentTextColor();
        // The pixel at (width - 2, 2) samples the backing near its top right corner; text and
        // backing must differ by more than 125 in brightness.
        assertTrue(Math.abs(brightness(text) - brightness(backing.getPixel(backing.getWidth() - 2, 2))) > 125);
    }

    /**
     * The colour's brightness, 0..255, black where it is transparent.
     */
    private static int brightness(int colour) {
        // Uses weights of 299, 587 and 114 per thousand, then scales by alpha: opaque white gives
        // 255, white at alpha 128 gives 128, and a fully transparent colour gives 0.
        return (Color.red(colour) * 299 + Color.green(colour) * 587 + Color.blue(colour) * 114) / 1000 * Color.alpha(colour) / 255;
    }

    @Test
    public void savedPresetIsAppliedWhenTheServiceStartsAgainAndShownOnTheScreen() {
        EqualizerActivity equalizer = openEqualizer();
        // Position 7 is the preset whose levels are JAZZ.
        pickPreset(equalizer, 7);
        click(equalizer.getWindow().getDecorView(), R.id.tvSave);
        // Only the toast shows that saving ran.
        assertEquals("Save successfully", ShadowToast.getTextOfLatestToast());

        // The new service must take preset 7 from the saved data, not from the old effect.
        restartService();
        assertEquals(7, ServiceMedia.mEqualizer.getCurrentPreset());
        assertArrayEquals(JAZZ, bandLevels());

        EqualizerActivity again = openEqualizer();
        assertEquals(7, ((Spinner) again.findViewById(R.id.spinnerPreset)).getSelectedItemPosition());
        assertArrayEquals(JAZZ, barLevels(again));
        // A saved preset is not custom, so the bars stay locked.
        assertFalse(again.findViewById(R.id.sb_60hz).isEnabled());
    }

    @Test
    public void customBandsAndKnobsAreSavedAndAppliedWhenTheServiceStartsAgain() {
        EqualizerActivity equalizer = openEqualizer();
        pickPreset(equalizer, 5);
        // Turns custom mode on, which unlocks the bars and locks the spinner.
        click(equalizer.getWindow().getDecorView(), R.id.tvSwipeEnableOrNot);
        assertTrue(equalizer.findViewById(R.id.sb_60hz).isEnabled());
        assertFalse(equalizer.findViewById(R.id.spinnerPreset).isEnabled());
        // The switch keeps the preset's levels until a bar moves.
        assertArrayEquals(HEAVY_METAL, bandLevels());

        // The extremes -1500 and 1500 are progress 0 and 3000.
        short[] custom = {-1500, -700, 0, 800, 1500};
        for (int i = 0; i < 5; i++) {
            ((SeekBar) equalizer.findViewById(BARS[i])).setProgress(custom[i] + 1500);
            assertEquals(custom[i], ServiceMedia.mEqualizer.getBandLevel((short) i));
        }
        // Top of the bass knob is progress 10, bottom right of the 3D knob is 19.
        turnKnob(equalizer, R.id.controllerBass, 270);
        turnKnob(equalizer, R.id.controller3D, 45);
        assertEquals(526, ServiceMedia.bassBoost.getRoundedStrength());
        assertEquals(6, ServiceMedia.presetReverb.getPreset());
        // Saved after the knobs turn, so their values are stored with the bands.
        click(equalizer.getWindow().getDecorView(), R.id.tvSave);

        restartService();
        // The saved data is custom, so the service sets each band over the preset.
        assertArrayEquals(custom, bandLevels());
        assertEquals(526, ServiceMedia.bassBoost.getRoundedStrength());
        assertEquals(6, ServiceMedia.presetReverb.getPreset());

        EqualizerActivity again = openEqualizer();
        assertArrayEquals(custom, barLevels(again));
        assertTrue(again.findViewById(R.id.sb_60hz).isEnabled());
        // Opening the screen must not reset the levels the service applied.
        assertArrayEquals(custom, bandLevels());
    }

    @Test
    public void switchingCustomOffReturnsToTheChosenPresetAndSavesItAsPreset() {
        // As on a device, selecting the spinner's current position again calls no listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The finally clears the property so later tests keep the default spinner behaviour.
        try {
            EqualizerActivity equalizer = openEqualizer();
            View root = equalizer.getWindow().getDecorView();
            // The preset stays Normal, the spinner's own position when custom is on.
            click(root, R.id.tvSwipeEnableOrNot);
            ((SeekBar) equalizer.findViewById(R.id.sb_910hz)).setProgress(2500);
            // Turning custom off must go back to the spinner's position 0 preset, even though
            // reselecting that position calls no listener.
            click(root, R.id.tvSwipeEnableOrNot);
            assertFalse(equalizer.findViewById(R.id.sb_910hz).isEnabled());
            assertArrayEquals(NORMAL, bandLevels());
            assertArrayEquals(NORMAL, barLevels(equalizer));

            // The state saved now is the Normal preset with custom off, so the restarted service
            // applies NORMAL again.
            click(root, R.id.tvSave);
            restartService();
            assertArrayEquals(NORMAL, bandLevels());
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }
}
