/*
 * Robolectric tests of the home tab and its section pages. The charts, genres, mood and activities
 * grids each show the first six entries of their section, and each section header opens a detail
 * page listing the whole section. checkGrid checks every tile in a grid: its name, the image it
 * asks for (and for genres, the colour actually shown), and that tapping it opens the entry's web
 * link. assertOpened takes one started-activity intent per call, so each tap must be followed by
 * exactly one check, in tap order.
 */
package com.player.free.gomusic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.player.free.gomusic.fragment.DetailBasicFragment;
import com.player.free.gomusic.manager.GoMusicManager;
import com.player.free.gomusic.model.BasicModel;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives decoded bitmaps and drawn views real pixels, which the centre-colour
 * comparison in checkGrid relies on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestCase {
    /**
     * Index i is the drawable expected for genre i. Its eleven entries match the Genres section
     * size of 11 that the second test asserts, so the whole-section page can index it for every
     * tile.
     */
    private static final int[] GENRE_IMAGES = {R.drawable.gen_1, R.drawable.gen_2, R.drawable.gen_3, R.drawable.gen_4,
            R.drawable.gen_5, R.drawable.gen_6, R.drawable.gen_7, R.drawable.gen_8, R.drawable.gen_9, R.drawable.gen_10,
            R.drawable.gen_11};

    @Test
    public void homeGridsShowTheFirstSixOfEachSectionAndTilesOpenTheirLinks() {
        View home = activity.getWindow().getDecorView();
        // subList(0, 6) throws if a section has fewer than six entries, so each section must hold
        // at least six.
        checkGrid(home, R.id.recycler_chart, GoMusicManager.getCharts(1).subList(0, 6), false);
        checkGrid(home, R.id.recycler_genres, GoMusicManager.getGenres(1).subList(0, 6), true);
        checkGrid(home, R.id.recycler_mood, GoMusicManager.getMood(1).subList(0, 6), false);
        checkGrid(home, R.id.recycler_activities, GoMusicManager.getActivities(1).subList(0, 6), false);

        // The two recommendation tiles open recommendations 0 and 1, in that order.
        click(home, R.id.linear_1);
        assertOpened(GoMusicManager.getRecommendation().get(0));
        click(home, R.id.linear_2);
        assertOpened(GoMusicManager.getRecommendation().get(1));
    }

    @Test
    public void eachSectionHeaderOpensTheWholeSectionOverTheTabsAndBackClosesIt() {
        // The four arrays are parallel: index s names one section's header, title, expected size
        // and entries.
        int[] headers = {R.id.relative_title_2, R.id.relative_title_3, R.id.relative_title_4, R.id.relative_title_5};
        String[] titles = {"Charts", "Genres", "Mood", "Activities"};
        int[] sizes = {10, 11, 12, 9};
        List<?>[] sections = {GoMusicManager.getCharts(1), GoMusicManager.getGenres(1), GoMusicManager.getMood(1),
                GoMusicManager.getActivities(1)};
        for (int s = 0; s < headers.length; s++) {
            click(activity.getWindow().getDecorView(), headers[s]);
            assertTrue(titles[s], detail() instanceof DetailBasicFragment);
            View page = detail().getView();
            assertEquals(titles[s], text(page, R.id.txt_title));
            // Pinning the sizes (10, 11, 12, 9) means checkGrid's per-entry loop covers the whole
            // section, not just whatever the adapter happens to hold.
            assertEquals(titles[s], sizes[s], sections[s].size());
            // s == 1 is Genres, the only section whose tiles use local drawables rather than image
            // addresses.
            checkGrid(page, R.id.recycler_detail_basic, sections[s], s == 1);

            click(page, R.id.img_back);
            // Back must pop the detail fragment completely, so the next header click starts again
            // from the tabs.
            assertEquals(titles[s], 0, activity.getSupportFragmentManager().getBackStackEntryCount());
            assertNull(titles[s], detail());
        }
    }

    /**
     * Checks each tile's name and requested image (a genre's gen_N drawable, else the image
     * address), and that tapping it opens the entry's link.
     */
    private void checkGrid(View root, int gridId, List<?> entries, boolean genres) {
        RecyclerView grid = (RecyclerView) root.findViewById(gridId);
        // Each grid lays out three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(entries.size(), grid.getAdapter().getItemCount());
        for (int i = 0; i < entries.size(); i++) {
            BasicModel entry = (BasicModel) entries.get(i);
            View tile = row(grid, i);
            assertEquals(entry.getName(), text(tile, R.id.txt_name_album));
            // Reads the "model" field of the load request stored as the ImageView's tag. This is
            // what the view asked to load: a drawable id for genres, an address string otherwise.
            Object image = ReflectionHelpers.getField(((ImageView) tile.findViewById(R.id.img_album)).getTag(), "model");
            // The cast makes the int id box to Integer, so assertEquals compares it with the
            // request model as objects. The entry name is the failure message, identifying the
            // tile.
            assertEquals(entry.getName(), genres ? (Object) GENRE_IMAGES[i] : entry.getNameImage(), image);
            if (genres) {
                // Comparing centre pixels proves the genre image was actually displayed, not only
                // requested.
                Bitmap art = BitmapFactory.decodeResource(activity.getResources(), GENRE_IMAGES[i]);
                assertEquals(entry.getName(), art.getPixel(art.getWidth() / 2, art.getHeight() / 2),
                        loadedColour((ImageView) tile.findViewById(R.id.img_album)));
            }
            tile.performClick();
            // Idling runs the work the click posted, so the ACTION_VIEW intent exists before
            // assertOpened reads it.
            idle();
            assertOpened(entry);
        }
    }

    /**
     * The colour in the middle of an ImageView once Glide's load (on its own threads) and fade
     * have finished.
     */
    private static int loadedColour(ImageView image) {
        // Polls at most 200 times, 25 ms apart, so about five seconds. Each round idles the main
        // looper so a result posted from the loader threads gets delivered. The loop stops early
        // once a drawable is set.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of carrying on without waiting.
                throw new AssertionError(e);
            }
            idle();
        }
        assertNotNull(image.getDrawable());
        // Advancing the main clock one second lets the fade finish, so the centre pixel is the
        // final image and not a blend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap shown = drawn(image);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private void assertOpened(BasicModel entry) {
        // getNextStartedActivity removes the intent it returns, so each opened link is checked
        // once. If nothing was started, it yields null and the next line fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(entry.getLinkWeb(), intent.getDataString());
    }
}
