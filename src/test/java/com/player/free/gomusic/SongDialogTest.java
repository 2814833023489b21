/*
 * Opens the song options dialog from rows of the songs list and checks it: its bottom placement
 * and slide animation, the title and artist shown, that sharing closes it and starts a chooser
 * wrapping an audio send intent for the song's file, and that the ringtone entry starts nothing
 * and leaves it open until cancel.
 */
package com.player.free.gomusic;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongDialogTest extends AppTestCase {

    /**
     * Clicks the more icon on the given adapter row of the songs list, lets pending work run
     * through the inherited idle(), and then takes the latest dialog that Robolectric's
     * ShadowDialog has recorded.
     */
    private Dialog openDialog(int row) {
        RecyclerView songs = (RecyclerView) activity.findViewById(R.id.recycler_view_music);
        row(songs, row).findViewById(R.id.img_more).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSongDialogSharesTheSongFileAndClosesOnCancel() {
        Dialog dialog = openDialog(2);
        View content = dialog.getWindow().getDecorView();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(R.style.animation_up, dialog.getWindow().getAttributes().windowAnimations);
        assertEquals("Blue Morning", text(content, R.id.txt_name_play));
        assertEquals("Daylight", text(content, R.id.txt_artist_play));

        click(content, R.id.relative_add_share_song);
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the intent it returns, so the null check after the
        // ringtone click sees only activities started after this one.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        assertEquals(Uri.parse("file:///sdcard/Music/blue_morning.mp3"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        dialog = openDialog(4);
        content = dialog.getWindow().getDecorView();
        click(content, R.id.relative_ringtone);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        click(content, R.id.txt_cancel_dialog);
        assertFalse(dialog.isShowing());
    }
}
