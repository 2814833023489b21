package com.player.free.gomusic.constant;

/**
 * This is class constant value. Include some constant like:
 * - Background
 */

public class Constant {
    public static final String DEFAULT_BACKGROUND = "demo_1.jpg";
    public static final String BACKGROUND = "Background";
    /**
     * Request code for opening the background screen for a result; it must differ from other
     * request codes handled by the same activity.
     */
    public static final int BACKGROUND_ACTIVITY_REQUEST_CODE = 117;
}
