/*
 * Opens the album and artist tabs of MainActivity and checks that a long press opens nothing while
 * a tap shows DetailAlbumArtistListFragment over the tabs, with the action bar title and the song
 * names of that album or artist. For an album, a tap on the toolbar's first child removes the
 * detail and leaves the back stack empty. For an artist, a tapped song plays and keeps the album
 * id of its own album.
 */
package com.player.free.gomusic;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.player.free.gomusic.fragment.DetailAlbumArtistListFragment;
import com.player.free.gomusic.manager.MusicPlayer;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTestCase {

    private RecyclerView detailSongs() {
        // Fails with a clear assertion before the cast if another fragment, or none, is shown.
        assertTrue(detail() instanceof DetailAlbumArtistListFragment);
        return (RecyclerView) detail().getView().findViewById(R.id.recyclerViewSong);
    }

    /**
     * Holds a finger on the view past the long-press time, then lifts it.
     */
    private static void longPress(View view) {
        // Both events share this down time so they form one gesture.
        long down = SystemClock.uptimeMillis();
        // Touches at (1, 1), inside the view, with no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the clock 100 ms past the long-press timeout, so the long-press check fires while
        // the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up event ends the gesture after the long press has been detected.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private String detailTitle() {
        // The detail's title is read from the activity's support action bar.
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void tappingAnAlbumListsItsSongsOverTheTabsAndBackReturns() {
        RecyclerView albums = (RecyclerView) activity.findViewById(R.id.recycler_album);
        // Four albums on the tab; the detail is checked for the third of them.
        assertEquals(4, albums.getAdapter().getItemCount());
        View nightDrive = row(albums, 2);
        assertEquals("Night Drive", text(nightDrive, R.id.txt_name_album));
        assertEquals("Marco Ruiz", text(nightDrive, R.id.txt_artist_album));
        // A long press must leave the detail screen closed.
        longPress(nightDrive);
        assertNull(detail());

        nightDrive.performClick();
        idle();
        assertEquals("Night Drive", detailTitle());
        // songNames drops header rows, so only the album's three songs are compared.
        assertEquals(Arrays.asList("City Lights", "Dance Again", "Echoes"), songNames(detailSongs()));

        ((android.support.v7.widget.Toolbar) detail().getView().findViewById(R.id.toolbar_artist))
                .getChildAt(0).performClick();
        idle();
        assertNull(detail());
        // An empty back stack shows the detail was removed, not just hidden.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void tappingAnArtistListsItsSongsEachKeepingItsOwnAlbum() {
        RecyclerView artists = (RecyclerView) activity.findViewById(R.id.recycler_artist);
        View annaLee = row(artists, 0);
        assertEquals("Anna Lee", text(annaLee, R.id.txt_name_artist));
        // The album count comes first, then the song count.
        assertEquals("2 albums | 3 songs", text(annaLee, R.id.txt_number_album_songs));
        longPress(annaLee);
        assertNull(detail());

        annaLee.performClick();
        idle();
        assertEquals("Anna Lee", detailTitle());
        RecyclerView songs = detailSongs();
        assertEquals(Arrays.asList("Autumn Road", "Blue Morning", "Dance Again"), songNames(songs));

        // Dance Again is on Night Drive (album 20), not on an album with the artist's id (100).
        row(songs, 3).performClick();
        idle();
        assertEquals("Dance Again", nowPlaying());
        assertEquals(20, MusicPlayer.getInstance().getCurrentSong().getIdAlbum());
    }
}
