package com.player.free.gomusic.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.player.free.gomusic.AppController;
import com.player.free.gomusic.manager.MusicPlayer;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.service.ServiceMedia;

/**
 * This broadcast use for sleep mode timer.
 * After timer finished will stop music player is doing
 * and the media service.
 */

public class SleepModeBroadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs when the sleep timer fires, setting the service state flags before stopping the
        // player and the media service.
        ServiceMedia.isRunningService = 2;
        ServiceMedia.statusPlayMusic = -1;
        MusicPlayer.getInstance().stop();
        AppController.getContext().stopService(new Intent(AppController.getContext(), ServiceMedia.class));
        // The stored sleep mode goes back to 0 once playback has been stopped.
        SharePreSongManager.getInstanceFavorite(context).putSleepMode(context, 0);
    }
}
