/*
 * Picks backgrounds through BackgroundActivity's result flow and checks the frame on the current
 * tile, the stored name, MainActivity's image, the images on three other screens and the image
 * after a restart, plus that leaving without a choice changes nothing. Native graphics mode makes
 * the ImageViews hold real decoded pixels, and shown turns the middle pixel into a background
 * index by nearest colour, or -1 when none is close.
 */
package com.player.free.gomusic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.player.free.gomusic.activity.BackgroundActivity;
import com.player.free.gomusic.activity.EqualizerActivity;
import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.activity.PlayListAddActivity;
import com.player.free.gomusic.activity.SelectSongActivity;
import com.player.free.gomusic.constant.Constant;
import com.player.free.gomusic.manager.SharePreSongManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backgrounds are solid colours: demo_1 #1A237E, demo_2 #4A1C1C, demo_3 #1B3B2A; the real
 * graphics decode them to pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest extends AppTestCase {
    /**
     * Index i stands for demo_(i+1).jpg, the same numbering that shown returns and the file name
     * built inside the loop.
     */
    private static final int[] COLOURS = {0xFF1A237E, 0xFF4A1C1C, 0xFF1B3B2A};

    @Test
    public void chosenBackgroundIsStoredShownAtOnceAndOnTheOtherScreensAndAfterARestart() {
        // A fresh start shows demo_1.
        assertEquals(0, shown(activity, R.id.image_background));
        // Tracks which tile should carry the visible frame in the next round.
        int current = 0;
        // Picks demo_2 and then demo_3, so the frame must move from tile 0 to 1 and then from 1 to
        // 2.
        for (int choice : new int[]{1, 2}) {
            ShadowActivity.IntentForResult request = openBackgrounds();
            // Robolectric only records the started activity, so the screen is built from the
            // recorded intent.
            BackgroundActivity backgrounds = Robolectric.buildActivity(BackgroundActivity.class, request.intent).setup().get();
            idle();
            RecyclerView grid = (RecyclerView) backgrounds.findViewById(R.id.recycler_background);
            assertEquals(3, grid.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                // Only the current tile shows its frame; the others are INVISIBLE rather than
                // GONE.
                assertEquals("tile " + i, i == current ? View.VISIBLE : View.INVISIBLE,
                        row(grid, i).findViewById(R.id.viewFrame).getVisibility());
            }

            row(grid, choice).performClick();
            idle();
            // Choice 1 gives demo_2.jpg and choice 2 gives demo_3.jpg.
            String name = "demo_" + (choice + 1) + ".jpg";
            assertTrue(backgrounds.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(backgrounds).getResultCode());
            Intent result = shadowOf(backgrounds).getResultIntent();
            assertEquals(name, result.getStringExtra(Constant.BACKGROUND));
            // The name is already stored when the screen finishes, so BackgroundActivity writes
            // the preference itself.
            assertEquals(name, SharePreSongManager.getInstanceFavorite(activity).getBackground(activity));

            // Robolectric does not hand the result back on its own, so it is delivered to
            // MainActivity here with the original request.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
            idle();
            // The file name serves as the failure message.
            assertEquals(name, choice, shown(activity, R.id.image_background));

            // The equalizer screen is built from the intent MainActivity itself starts, rather
            // than from a bare one.
            click(activity.getWindow().getDecorView(), R.id.txt_equalizer);
            Intent equalizer = shadowOf(activity).getNextStartedActivity();
            assertEquals(choice, shown(Robolectric.buildActivity(EqualizerActivity.class, equalizer).setup().get(),
                    R.id.image_view));
            // These screens are built without an intent, so they must read the stored background
            // themselves.
            assertEquals(choice, shown(Robolectric.buildActivity(SelectSongActivity.class).setup().get(),
                    R.id.image_view));
            assertEquals(choice, shown(Robolectric.buildActivity(PlayListAddActivity.class).setup().get(),
                    R.id.image_view));
            current = choice;
        }

        // A new MainActivity has only the stored preference to go on, and the last choice was
        // index 2.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(2, shown(restarted, R.id.image_background));
    }

    @Test
    public void leavingTheBackgroundsWithoutAChoiceKeepsTheBackground() {
        ShadowActivity.IntentForResult request = openBackgrounds();
        BackgroundActivity backgrounds = Robolectric.buildActivity(BackgroundActivity.class, request.intent).setup().get();
        // Back is pressed with no tile chosen.
        backgrounds.onBackPressed();
        idle();
        assertTrue(backgrounds.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backgrounds).getResultCode());

        // A cancelled result carries no data intent, hence null.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, shown(activity, R.id.image_background));
        // getBackground still gives the first background after the cancel.
        assertEquals("demo_1.jpg", SharePreSongManager.getInstanceFavorite(activity).getBackground(activity));
    }

    private ShadowActivity.IntentForResult openBackgrounds() {
        click(activity.getWindow().getDecorView(), R.id.txt_background);
        // Taking the recorded start removes it, so each call sees only the request its own click
        // made.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundActivity.class.getName(), request.intent.getComponent().getClassName());
        // receiveResult later passes this request back, so MainActivity has to have used the
        // shared request code.
        assertEquals(Constant.BACKGROUND_ACTIVITY_REQUEST_CODE, request.requestCode);
        return request;
    }

    /**
     * Which background (0 for demo_1) an ImageView shows: the one nearest in colour to the middle
     * of its image (JPEG leaves the colours a little off).
     */
    private static int shown(Activity screen, int imageViewId) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable type fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(imageViewId)).getDrawable()).getBitmap();
        // The middle pixel is used, away from the image's edges.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        int nearest = -1;
        // The summed red, green and blue difference must be under 24, about 8 per channel: a pixel
        // of 0x1C257C against demo_1's 0x1A237E differs by 2+2+2 = 6 and gives 0, while demo_1 and
        // demo_2 differ by 48+7+98, so at most one colour can match.
        int nearestDistance = 3 * 8;
        for (int i = 0; i < COLOURS.length; i++) {
            int distance = Math.abs(Color.red(pixel) - Color.red(COLOURS[i]))
                    + Math.abs(Color.green(pixel) - Color.green(COLOURS[i]))
                    + Math.abs(Color.blue(pixel) - Color.blue(COLOURS[i]));
            // The strict comparison keeps the earlier colour on a tie.
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        // -1 means no colour was close enough, which fails the equality checks in the tests.
        return nearest;
    }
}
