/*
 * Drives playback through the song list and the mini player's buttons. It checks the static
 * ServiceMedia fields, the values stored through SharePreSongManager and the visible labels. The
 * tests pair statusPlayMusic 1 with a "Pause" label, 0 with "Play" after pausing, and -1 with
 * "Play" after playback stops. They pair stateShuffle 3 with "Shuffle on" and 4 with "Shuffle
 * off", and repeat 0, then 1 ("Repeat all"), then "Repeat one" as the repeat button cycles. A
 * song's end is produced by advancing the main looper's clock past its length.
 */
package com.player.free.gomusic;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.broadcast.SleepModeBroadReceiver;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.service.ServiceMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppTestCase {

    private RecyclerView songs() {
        return (RecyclerView) activity.findViewById(R.id.recycler_view_music);
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Songs are numbered from 1 in this list: row 3 is City Lights and row 6 is Sunset Waves. Row
     * 0 is the shuffle header.
     */
    private void tapSong(int row) {
        row(songs(), row).performClick();
        idle();
    }

    /** Lets the current song play to its end. */
    private void finishSong(long millis) {
        // The extra millisecond moves the clock past the end moment itself. The caller passes the
        // playing song's length: 210000 for row 5, 240000 for row 6, and 150000 for Autumn Road.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 1));
    }

    private int repeat() {
        return SharePreSongManager.getInstanceFavorite(activity).getRepeat(activity);
    }

    @Test
    public void tappingTheThirdRowPlaysTheThirdSongAndShowsItInTheMiniPlayer() {
        tapSong(3);
        assertEquals("City Lights", nowPlaying());
        assertEquals("City Lights", text(screen(), R.id.txt_name_song_mini));
        assertEquals("Marco Ruiz", text(screen(), R.id.txt_artist_mini));
        assertEquals("Pause", text(screen(), R.id.txt_play_pause));
        // getNextStartedService removes what it returns, so this checks the service started by the
        // tap.
        assertEquals(ServiceMedia.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        click(screen(), R.id.txt_play_pause);
        assertEquals(0, ServiceMedia.statusPlayMusic);
        assertEquals("Play", text(screen(), R.id.txt_play_pause));
        click(screen(), R.id.txt_play_pause);
        assertEquals(1, ServiceMedia.statusPlayMusic);
    }

    @Test
    public void playOrNextAtStartStartsFromTheSongInTheMiniPlayer() {
        // Clearing first ensures the later service check sees only the start caused by this click.
        shadowOf(activity).clearStartedServices();
        click(screen(), R.id.txt_play_pause);
        assertEquals("Autumn Road", nowPlaying());
        assertEquals("Pause", text(screen(), R.id.txt_play_pause));
        assertEquals(ServiceMedia.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // A fresh start checks that next, like play, begins from the mini player's song: Autumn
        // Road, so next plays Blue Morning.
        startApp();
        click(screen(), R.id.txt_next);
        assertEquals("Blue Morning", nowPlaying());
    }

    @Test
    public void nextAndPreviousFollowTheListAndWrapAround() {
        // From the last song (row 6), next wraps to the first, and previous from the first wraps
        // back to the last.
        tapSong(6);
        click(screen(), R.id.txt_next);
        assertEquals("Autumn Road", nowPlaying());
        assertEquals("Autumn Road", text(screen(), R.id.txt_name_song_mini));
        click(screen(), R.id.txt_previous);
        assertEquals("Sunset Waves", nowPlaying());
    }

    @Test
    public void shuffleHeaderAndToggleAreStoredAndNextPicksFromTheList() {
        // Row 0 is the shuffle header; tapping it turns shuffle on both in ServiceMedia and in
        // stored preferences.
        tapSong(0);
        assertEquals(3, ServiceMedia.stateShuffle);
        assertEquals(3, SharePreSongManager.getInstanceFavorite(activity).getShuffle(activity));
        assertEquals("Shuffle on", text(screen(), R.id.txt_shuffle));
        // In list order every next song would follow the one before it.
        List<String> list = songNames(songs());
        int outOfOrder = 0;
        // Each step counts as out of order if the new song is not the list successor of the one
        // before. For example, from Sunset Waves the successor is index (5 + 1) % 6 = 0, Autumn
        // Road. With thirty steps, a shuffle that never leaves list order would be very unlikely,
        // so at least one out-of-order step is required.
        for (int i = 0; i < 30; i++) {
            String before = nowPlaying();
            click(screen(), R.id.txt_next);
            if (!nowPlaying().equals(list.get((list.indexOf(before) + 1) % list.size()))) {
                outOfOrder++;
            }
        }
        assertTrue(outOfOrder > 0);

        // Setting the static field to 4 and rebuilding the activity shows the stored shuffle
        // value, 3, wins on start-up. The reassignment also makes screen() and songs() refer to
        // the new activity.
        ServiceMedia.stateShuffle = 4;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ServiceMedia.stateShuffle);
        assertEquals("Shuffle on", text(screen(), R.id.txt_shuffle));

        click(screen(), R.id.txt_shuffle);
        assertEquals(4, SharePreSongManager.getInstanceFavorite(activity).getShuffle(activity));
        assertEquals("Shuffle off", text(screen(), R.id.txt_shuffle));
    }

    @Test
    public void aSongThatEndsIsFollowedAsRepeatSays() {
        // With repeat 0, the end of Echoes (row 5) moves on to Sunset Waves. The end of that last
        // song stops playback (-1) instead of wrapping.
        tapSong(5);
        assertEquals(0, repeat());
        finishSong(210000);
        assertEquals("Sunset Waves", nowPlaying());
        finishSong(240000);
        assertEquals(-1, ServiceMedia.statusPlayMusic);
        assertEquals("Play", text(screen(), R.id.txt_play_pause));

        // Repeat all makes the last song's end wrap to Autumn Road.
        click(screen(), R.id.txt_repeat);
        assertEquals(1, repeat());
        assertEquals("Repeat all", text(screen(), R.id.txt_repeat));
        tapSong(6);
        finishSong(240000);
        assertEquals("Autumn Road", nowPlaying());

        // Repeat one replays Autumn Road when it ends and stays playing (1).
        click(screen(), R.id.txt_repeat);
        assertEquals("Repeat one", text(screen(), R.id.txt_repeat));
        finishSong(150000);
        assertEquals("Autumn Road", nowPlaying());
        assertEquals(1, ServiceMedia.statusPlayMusic);
    }

    @Test
    public void playNextFromTheSongDialogQueuesTheSongAfterTheCurrentOne() {
        tapSong(1);
        // Opens the song dialog for row 5, Echoes.
        row(songs(), 5).findViewById(R.id.img_more).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.relative_play_next);
        // With Autumn Road playing, the queued Echoes comes next. The following next gives Blue
        // Morning, the song after Autumn Road, so the list position is kept.
        click(screen(), R.id.txt_next);
        assertEquals("Echoes", nowPlaying());
        click(screen(), R.id.txt_next);
        assertEquals("Blue Morning", nowPlaying());
    }

    @Test
    public void sleepTimerIsSetFiredAndTurnedOff() {
        tapSong(2);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        click(screen(), R.id.txt_sleep);
        // Dialog item 1 is the 15-minute choice, as the stored sleep mode shows.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(15, SharePreSongManager.getInstanceFavorite(activity).getSleepMode(activity));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // Integer division truncates, so time spent between scheduling and this line can turn
        // 14.99 minutes into 14. Hence the range 14 to 15.
        long inMinutes = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000;
        assertTrue(inMinutes >= 14 && inMinutes <= 15);

        // The alarm does not fire by itself here, so the test takes the PendingIntent's saved
        // intent and calls the receiver directly.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SleepModeBroadReceiver.class.getName(), fired.getComponent().getClassName());
        new SleepModeBroadReceiver().onReceive(activity, fired);
        // Firing stops playback, sets isRunningService to 2, resets the stored sleep mode to 0 and
        // stops ServiceMedia through the application context.
        assertEquals(-1, ServiceMedia.statusPlayMusic);
        assertEquals("Play", text(screen(), R.id.txt_play_pause));
        assertEquals(2, ServiceMedia.isRunningService);
        assertEquals(0, SharePreSongManager.getInstanceFavorite(activity).getSleepMode(activity));
        assertEquals(ServiceMedia.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());

        click(screen(), R.id.txt_sleep);
        // Item 2 schedules a new timer; item 0 then turns the timer off, leaving no alarm and a
        // stored sleep mode of 0.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertNotNull(alarms.getNextScheduledAlarm());
        click(screen(), R.id.txt_sleep);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(0, SharePreSongManager.getInstanceFavorite(activity).getSleepMode(activity));
    }
}
