/*
 * Gives Robolectric tests a MainActivity started from a known state: before each test it clears
 * the app's singletons and resets ServiceMedia's static flags and effects, installs the device
 * data, then builds the activity through create, start and resume and runs queued main-thread
 * work. Subclasses use the activity field and the helpers, which read texts, rows, drawn pixels,
 * the detail fragment and the current song. Every helper that acts on a view runs the main looper
 * afterwards, so assertions see the settled state.
 */
package com.player.free.gomusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.manager.MusicPlayer;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.service.ServiceMedia;
import com.player.free.gomusic.stub.DeviceStandIns;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity with the device's stand-ins, the app's singletons and static state new.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MainActivity activity;

    @Before
    public void startApp() {
        // Set by reflection under the field name musicPlayer, so renaming that field in
        // MusicPlayer breaks only at run time.
        ReflectionHelpers.setStaticField(MusicPlayer.class, "musicPlayer", null);
        SharePreSongManager.sharePreSong = null;
        SharePrePlayListManager.sharePrePlayList = null;
        // Tests share one JVM, so static values left by an earlier test would otherwise leak into
        // the next one.
        ServiceMedia.statusPlayMusic = -1;
        ServiceMedia.stateShuffle = 4;
        ServiceMedia.isRunningService = 0;
        ServiceMedia.mEqualizer = null;
        ServiceMedia.bassBoost = null;
        ServiceMedia.presetReverb = null;
        // Installed before the activity is built so the activity's setup runs against this data.
        DeviceStandIns.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the setup posted to the main thread, such as list layouts, so rows exist
        // before the first assertion.
        idle();
    }

    protected static void idle() {
        // Runs every task on the main looper that is due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View root, int id) {
        // performClick calls the listener at once; the idle afterwards runs whatever that listener
        // posted.
        root.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * What the view draws, as a bitmap of its size (real pixels under native graphics).
     */
    protected static Bitmap drawn(View view) {
        // The view must be laid out first: a zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    protected static View row(RecyclerView recyclerView, int position) {
        // Only laid-out positions have a holder; for any other position the lookup gives null and
        // this throws.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The song names of a list's rows, header rows left out.
     */
    protected static List<String> songNames(RecyclerView recyclerView) {
        List<String> names = new ArrayList<>();
        // Rows without a txt_name_song view count as headers and are skipped, so a list of one
        // header and three songs gives three names.
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            TextView name = (TextView) row(recyclerView, i).findViewById(R.id.txt_name_song);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * The fragment shown over the tabs, or null.
     */
    protected Fragment detail() {
        // The detail screen goes into frame_detail, so this is null whenever no detail is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_detail);
    }

    protected String nowPlaying() {
        return MusicPlayer.getInstance().getCurrentSong().getNameSong();
    }
}
