/*
 * Playlist tests through the name dialog, the SelectSongActivity picker, PlayListAddActivity and
 * the Playlists tab. The tab's rows are read as "name: N songs". Activities started for a result
 * are built by hand from the intent the shadow recorded and stored in request. returned() then
 * checks the child finished with RESULT_OK and hands that same intent back to the main activity.
 * So request must be set by the step that started the child before returned() runs. Playlists are
 * created at least a second apart, because the playlist id comes from the second of creation.
 */
package com.player.free.gomusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.activity.PlayListAddActivity;
import com.player.free.gomusic.activity.SelectSongActivity;
import com.player.free.gomusic.fragment.DetailAlbumArtistListFragment;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.model.Song;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaylistTest extends AppTestCase {
    /**
     * The intent of the last activity started for a result; receiveResult matches the result to
     * it.
     */
    private Intent request;

    @Test
    public void creatingAPlaylistFromThePlaylistsTabListsItWithItsSongCount() {
        click(decor(activity), R.id.add_play_list);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty name keeps the dialog open and starts nothing.
        enterName("");
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        enterName("Road trip");
        assertFalse(dialog.isShowing());
        // getNextStartedActivityForResult removes what it returns, so each start is seen once.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectSongActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Road trip", started.intent.getStringExtra(PlayListAddActivity.NAME_PLAYLIST));
        request = started.intent;
        SelectSongActivity picker = Robolectric.buildActivity(SelectSongActivity.class, request).setup().get();
        assertEquals(Arrays.asList("Autumn Road", "Blue Morning", "City Lights", "Dance Again", "Echoes", "Sunset Waves"),
                songNames(songList(picker)));
        // Picker rows are numbered from 0: rows 0 and 2 are Autumn Road and City Lights, giving "2
        // songs".
        tick(picker, 0, 2);
        done(picker);
        assertEquals(Arrays.asList("Road trip: 2 songs"), playlistRows());
    }

    @Test
    public void doneSavesTheTickedSongsOrEverySongWithSelectAll() {
        SelectSongActivity picker = newPlaylist("Toggled");
        // A tap toggles a row: 1 on, 2 on, 1 off leaves only row 2, so "1 songs".
        tick(picker, 1, 2, 1);
        done(picker);

        picker = newPlaylist("Everything");
        // Select-all alone saves all six songs.
        click(decor(picker), R.id.relative_select_all);
        done(picker);

        // Select-all on then off unticks every song, the ones tapped before it too.
        picker = newPlaylist("Untoggled");
        tick(picker, 0, 3);
        click(decor(picker), R.id.relative_select_all);
        click(decor(picker), R.id.relative_select_all);
        tick(picker, 5);
        done(picker);

        assertEquals(Arrays.asList("Toggled: 1 songs", "Everything: 6 songs", "Untoggled: 1 songs"), playlistRows());
    }

    @Test
    public void tappingAPlaylistShowsItsSongsAndTappingOnePlaysIt() {
        create("Evening", 2, 4);
        create("Morning", 1, 5);

        // Rows follow creation order, so row 1 is Morning, made from picker rows 1 and 5.
        row(playlists(), 1).performClick();
        idle();
        assertTrue(detail() instanceof DetailAlbumArtistListFragment);
        RecyclerView songs = detailSongs();
        assertEquals(Arrays.asList("Blue Morning", "Sunset Waves"), songNames(songs));
        // In the detail list, row 2 is Sunset Waves, so its songs start at row 1.
        row(songs, 2).performClick();
        idle();
        assertEquals("Sunset Waves", nowPlaying());
    }

    @Test
    public void moreOnAPlaylistRenamesItOnlyWithANameAndDeletesIt() {
        create("Evening", 2, 4);
        create("Morning", 1);

        click(row(playlists(), 1), R.id.img_more_playlist);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Morning", text(decor(more), R.id.txt_name_play));
        assertEquals("1 songs", text(decor(more), R.id.txt_artist_play));
        click(decor(more), R.id.relative_rename_playlist);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog opens filled with the current name.
        assertEquals("Morning", text(decor(rename), R.id.et_name));
        enterName("");
        assertTrue(rename.isShowing());
        enterName("Sunrise");
        assertFalse(rename.isShowing());
        assertEquals(Arrays.asList("Evening: 2 songs", "Sunrise: 1 songs"), playlistRows());

        // Row 0 is Evening; removing it leaves only Sunrise.
        click(row(playlists(), 0), R.id.img_more_playlist);
        click(decor(ShadowDialog.getLatestDialog()), R.id.relative_remove);
        assertEquals(Arrays.asList("Sunrise: 1 songs"), playlistRows());
    }

    @Test
    public void songDialogAddsTheSongToAPlaylistOrANewOneAndPlaylistsStayAfterRestart() {
        create("Evening", 2);

        // Evening starts with one song (picker row 2). Adding Dance Again through the adder's row
        // 0 brings it to "2 songs".
        PlayListAddActivity adder = addFromSongsTab(4, "Dance Again");
        row((RecyclerView) adder.findViewById(R.id.recycler_view_song_playlist), 0).performClick();
        idle();
        returned(adder);
        assertEquals(Arrays.asList("Evening: 2 songs"), playlistRows());

        adder = addFromSongsTab(6, "Sunset Waves");
        click(decor(adder), R.id.add_play_list);
        enterName("");
        // An empty name leaves the adder open, so no result is returned yet.
        assertFalse(adder.isFinishing());
        // Waits a second so Beach gets a different id from Evening.
        nextSecond();
        enterName("Beach");
        returned(adder);
        assertEquals(Arrays.asList("Evening: 2 songs", "Beach: 1 songs"), playlistRows());

        // Dropping the static instance and rebuilding the activity makes the rows come from stored
        // data, proving both playlists survive a restart.
        SharePrePlayListManager.sharePrePlayList = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList("Evening: 2 songs", "Beach: 1 songs"), playlistRows());
        row(playlists(), 0).performClick();
        idle();
        // Evening holds City Lights from its creation and Dance Again added later, in list order.
        assertEquals(Arrays.asList("City Lights", "Dance Again"), songNames(detailSongs()));
    }

    private PlayListAddActivity addFromSongsTab(int row, String song) {
        // Here row numbers count from 1, as in the Songs tab: row 4 is Dance Again and row 6 is
        // Sunset Waves.
        click(row((RecyclerView) activity.findViewById(R.id.recycler_view_music), row), R.id.img_more);
        click(decor(ShadowDialog.getLatestDialog()), R.id.relative_add_playlist);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayListAddActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(song, ((Song) started.intent.getSerializableExtra("SONG_ADD_PLAY_LIST")).getNameSong());
        // The default of 1 makes a missing KEY_TYPE_ADD fail too, so the extra must be present and
        // not 1.
        assertNotEquals(1, started.intent.getIntExtra("KEY_TYPE_ADD", 1));
        request = started.intent;
        // Robolectric records the start but does not launch the activity, so it is built from the
        // recorded intent.
        return Robolectric.buildActivity(PlayListAddActivity.class, request).setup().get();
    }

    private void create(String name, int... rows) {
        SelectSongActivity picker = newPlaylist(name);
        tick(picker, rows);
        done(picker);
    }

    private SelectSongActivity newPlaylist(String name) {
        nextSecond();
        click(decor(activity), R.id.add_play_list);
        enterName(name);
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectSongActivity.class, request).setup().get();
    }

    /**
     * A playlist's id is the second it was made in, so two playlists are made a second apart.
     */
    private static void nextSecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void tick(SelectSongActivity picker, int... rows) {
        for (int position : rows) {
            row(songList(picker), position).performClick();
            idle();
        }
    }

    private void done(SelectSongActivity picker) {
        click(decor(picker), R.id.txt_done);
        returned(picker);
    }

    private void returned(Activity started) {
        // The child must have finished with RESULT_OK before its result is handed back. Idling
        // then lets the main activity refresh its list.
        assertTrue(started.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(started).getResultCode());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idle();
    }

    private static void enterName(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    private static RecyclerView songList(SelectSongActivity picker) {
        return (RecyclerView) picker.findViewById(R.id.recycler_view_song);
    }

    private RecyclerView detailSongs() {
        return (RecyclerView) detail().getView().findViewById(R.id.recyclerViewSong);
    }

    private RecyclerView playlists() {
        return (RecyclerView) activity.findViewById(R.id.recycler_view_song_playlist);
    }

    private List<String> playlistRows() {
        List<String> rows = new ArrayList<>();
        // Reads the count on each pass and builds every row through row(), so rows beyond the
        // visible area are included too.
        for (int i = 0; i < playlists().getAdapter().getItemCount(); i++) {
            View row = row(playlists(), i);
            rows.add(text(row, R.id.txt_name_artist) + ": " + text(row, R.id.txt_number_album_songs));
        }
        return rows;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}
