package com.player.free.gomusic.stub;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.player.free.gomusic.R;
import com.player.free.gomusic.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts MainActivity under
 * Robolectric with the device's stand-ins and prints what its main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        DeviceStandIns.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("\n== Go Music: main screen ==\nTabs:");
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            screen.append(" [").append(tabLayout.getTabAt(i).getText()).append("]");
        }
        screen.append("\nSongs tab:\n");
        RecyclerView songs = (RecyclerView) activity.findViewById(R.id.recycler_view_music);
        for (int i = 0; i < songs.getChildCount(); i++) {
            View row = songs.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.txt_name_song);
            TextView artist = (TextView) row.findViewById(R.id.txt_artist_song);
            screen.append("  ").append(name == null ? "[Shuffle all]" : name.getText() + " - " + artist.getText()).append("\n");
        }
        screen.append("Mini player: ").append(text(activity, R.id.txt_name_song_mini)).append(" - ")
                .append(text(activity, R.id.txt_artist_mini)).append("\nControls: ")
                .append(text(activity, R.id.txt_shuffle)).append(" | ").append(text(activity, R.id.txt_previous))
                .append(" | ").append(text(activity, R.id.txt_play_pause)).append(" | ")
                .append(text(activity, R.id.txt_next)).append(" | ").append(text(activity, R.id.txt_repeat));
        System.out.println(screen);
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
