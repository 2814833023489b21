package com.player.free.gomusic;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsTheTabsAndTheMediaStoreSongsSortedWithoutApplicationFiles() {
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        String[] titles = new String[tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabLayout.getTabAt(i).getText().toString();
        }
        assertEquals(Arrays.asList("Home", "Songs", "Albums", "Artists", "Playlists"), Arrays.asList(titles));

        RecyclerView songs = (RecyclerView) activity.findViewById(R.id.recycler_view_music);
        assertEquals(Arrays.asList("Autumn Road", "Blue Morning", "City Lights", "Dance Again", "Echoes", "Sunset Waves"),
                songNames(songs));
        assertEquals("Anna Lee", text(row(songs, 1), R.id.txt_artist_song));
        assertEquals("Autumn Road", text(activity.getWindow().getDecorView(), R.id.txt_name_song_mini));
    }
}
