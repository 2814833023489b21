package com.player.free.gomusic.callback;

/**
 * Callback for a selected background.
 */

public interface BackgroundCallback {
    /**
     * Passes the selected background's image name together with its resource ID.
     */
    void onSelectedBackground(String imageNameByDefault, int resourceID);
}
