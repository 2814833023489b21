package com.player.free.gomusic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class HelpUtils {

    /**
     * The drawable id of that name, or 0 when there is none.
     */
    public static int getImageId(String nameImage, Context context) {
        return context.getResources().getIdentifier(nameImage, "drawable", context.getPackageName());
    }

    /**
     * Opens a share chooser for the audio file at path.
     */
    public static void shareAudio(Context context, String path, String title) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        Intent chooser = Intent.createChooser(share, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
