/*
 * Tests the song search box. Typing filters songs by title or artist regardless of case. Result
 * rows play a song when tapped and open the song dialog from their more button. Closing the search
 * empties the box and hides the results.
 */
package com.player.free.gomusic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTestCase {

    @Test
    public void searchMatchesTitleOrArtistIgnoringCaseAndClosingReturnsToTheTabs() {
        View screen = activity.getWindow().getDecorView();
        EditText search = (EditText) activity.findViewById(R.id.edt_search);
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.recycler_search);

        // Lower-case "echo" matches the title Echoes.
        search.setText("echo");
        idle();
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(Collections.singletonList("Echoes"), songNames(results));

        // Upper-case "MARCO" matches by artist, returning City Lights and Echoes in list order.
        search.setText("MARCO");
        idle();
        assertEquals(Arrays.asList("City Lights", "Echoes"), songNames(results));
        // Result rows are numbered from 0: row 1 is Echoes and row 0 is City Lights.
        row(results, 1).performClick();
        idle();
        assertEquals("Echoes", nowPlaying());
        row(results, 0).findViewById(R.id.img_more).performClick();
        idle();
        assertEquals("City Lights", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_name_play));

        search.setText("no such song");
        idle();
        // A query with no match leaves the results adapter empty.
        assertEquals(0, results.getAdapter().getItemCount());

        click(screen, R.id.txt_close_search);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
    }
}
