package com.player.free.gomusic.stub;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Executor;

/**
 * Puts the stand-ins for the device's parts in place under Robolectric, before the app starts:
 * the media store (MediaStoreStandIn), the audio files of its songs (ShadowMediaPlayer told of
 * each path and duration), and AsyncTask work run at once on the calling thread, its result
 * delivered when the main looper next runs.
 */
public class DeviceStandIns {

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        for (String[] song : MediaStoreStandIn.readSongs()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[5]),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(song[8]), 0));
        }
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }
}
