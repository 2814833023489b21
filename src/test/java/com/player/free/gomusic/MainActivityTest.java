/*
 * Start-up tests of the main activity. The first checks the tab titles, the song list in
 * alphabetical order, the first song's artist and the mini player's initial song. The second holds
 * back the song-loading AsyncTask work until the activity has been paused, stopped and destroyed,
 * then runs it and checks the screen still closes without throwing.
 */
package com.player.free.gomusic;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.player.free.gomusic.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsTheTabsAndTheMediaStoreSongsSortedWithoutApplicationFiles() {
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        // The array is sized from the tab count, so an extra or missing tab makes the list
        // comparison fail.
        String[] titles = new String[tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabLayout.getTabAt(i).getText().toString();
        }
        assertEquals(Arrays.asList("Home", "Songs", "Albums", "Artists", "Playlists"), Arrays.asList(titles));

        RecyclerView songs = (RecyclerView) activity.findViewById(R.id.recycler_view_music);
        assertEquals(Arrays.asList("Autumn Road", "Blue Morning", "City Lights", "Dance Again", "Echoes", "Sunset Waves"),
                songNames(songs));
        // Row 1 is the first song, Autumn Road. Row 0 of this list is not a song.
        assertEquals("Anna Lee", text(row(songs, 1), R.id.txt_artist_song));
        assertEquals("Autumn Road", text(activity.getWindow().getDecorView(), R.id.txt_name_song_mini));
    }

    @Test
    public void leavingBeforeTheSongsHaveLoadedClosesTheScreenWithoutACrash() {
        final List<Runnable> loading = new ArrayList<>();
        // Collecting the runnables instead of running them freezes the load at the point setup
        // queued it.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                loading.add(command);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Guards against a vacuous pass: setup must have queued at least one task.
        assertFalse(loading.isEmpty());
        controller.pause().stop().destroy();
        // Runs the load only after destroy, then idles so any results posted back reach the
        // destroyed activity.
        for (Runnable task : loading) {
            task.run();
        }
        idle();
        assertTrue(controller.get().isDestroyed());
    }
}
