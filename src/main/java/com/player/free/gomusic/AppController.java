package com.player.free.gomusic;

import android.app.Application;
import android.content.Context;

/**
 * The application; it hands its context to the screens, dialogs and receivers.
 */
public class AppController extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
