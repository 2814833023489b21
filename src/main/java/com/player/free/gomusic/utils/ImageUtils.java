/*
 * Loads an image from the app's assets by name, decodes it into a bitmap and sets it on the given
 * ImageView.
 */
package com.player.free.gomusic.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows images that ship in the app's assets folder.
 */
public class ImageUtils {

    public static void setImageFromAsset(Context context, String nameAsset, ImageView imageView) {
        try {
            InputStream inputStream = context.getAssets().open(nameAsset);
            // BitmapFactory.decodeStream returns null when the data cannot be decoded.
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (IOException e) {
            // A missing asset only logs the stack trace and leaves the ImageView as it was.
            e.printStackTrace();
        }
    }
}
