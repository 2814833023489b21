/*
 * Hosts the five tabs, a search over SongManager.listAllSong and a mini player with its buttons.
 * In onCreate the activity registers itself as MusicPlayer's only song-changed listener, and it
 * clears that listener in onDestroy. Every play or stop in between repaints the mini player and
 * the shuffle, repeat and play labels. Player state lives in the static ServiceMedia fields
 * stateShuffle and statusPlayMusic, and in SharePreSongManager, which stores shuffle, repeat,
 * background and sleep minutes. After each button press, showPlayerState reads that state back
 * into the labels.
 */
package com.player.free.gomusic.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.SongSearchAdapter;
import com.player.free.gomusic.asynctask.SearchSongAsyncTask;
import com.player.free.gomusic.broadcast.SleepModeBroadReceiver;
import com.player.free.gomusic.callback.OnClickItemBasicListener;
import com.player.free.gomusic.callback.OnClickItemSongRecyclerView;
import com.player.free.gomusic.constant.Constant;
import com.player.free.gomusic.dialog.CustomDialogBottom;
import com.player.free.gomusic.fragment.AlbumFragment;
import com.player.free.gomusic.fragment.ArtistsFragment;
import com.player.free.gomusic.fragment.HomeFragment;
import com.player.free.gomusic.fragment.PlaylistFragment;
import com.player.free.gomusic.fragment.SongFragment;
import com.player.free.gomusic.manager.MusicPlayer;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.manager.SongManager;
import com.player.free.gomusic.model.BasicModel;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.service.ServiceMedia;
import com.player.free.gomusic.utils.ImageUtils;

import java.util.ArrayList;

/**
 * The start: the five tabs over the chosen background, the search field, the mini player with its
 * controls, and the ways to the equalizer, the background screen and the sleep timer. Detail
 * screens open over the tabs through addFragmentAnimation.
 */
public class MainActivity extends AppCompatActivity implements OnClickItemSongRecyclerView, OnClickItemBasicListener,
        View.OnClickListener, MusicPlayer.OnSongChangedListener {
    /**
     * onActivityResult uses this code to tell a PlayListAddActivity result apart from
     * Constant.BACKGROUND_ACTIVITY_REQUEST_CODE.
     */
    private static final int REQUEST_CODE_ADD_PLAYLIST = 118;
    /**
     * These are the sleep timer choices in minutes, in dialog order; 0 is shown as "Off" and
     * cancels the alarm.
     */
    private static final int[] SLEEP_MINUTES = {0, 15, 30, 60};
    private static final String[] TAB_TITLES = {"Home", "Songs", "Albums", "Artists", "Playlists"};
    /**
     * The stored repeat value indexes this array, matching MusicPlayer's REPEAT_OFF 0, REPEAT_ALL
     * 1 and REPEAT_ONE 2, so the order must stay the same.
     */
    private static final String[] REPEAT_TITLES = {"Repeat off", "Repeat all", "Repeat one"};

    private ImageView imageBackground, imgSongMini;
    private TextView txtNameSongMini, txtArtistMini, txtShuffle, txtPlayPause, txtRepeat;
    private EditText edtSearch;
    private RecyclerView recyclerSearch;
    /**
     * The search adapter holds this same list, which is refilled in place rather than replaced so
     * that notifyDataSetChanged shows the new rows.
     */
    private ArrayList<Song> songsSearch = new ArrayList<>();
    private SongSearchAdapter songSearchAdapter;
    /**
     * This is the last song shown in the mini player, which may be set before anything is queued;
     * queueShownSong starts the queue from it.
     */
    private Song songMini;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageBackground = (ImageView) findViewById(R.id.image_background);
        imgSongMini = (ImageView) findViewById(R.id.img_song_mini);
        txtNameSongMini = (TextView) findViewById(R.id.txt_name_song_mini);
        txtArtistMini = (TextView) findViewById(R.id.txt_artist_mini);
        txtShuffle = (TextView) findViewById(R.id.txt_shuffle);
        txtPlayPause = (TextView) findViewById(R.id.txt_play_pause);
        txtRepeat = (TextView) findViewById(R.id.txt_repeat);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        recyclerSearch = (RecyclerView) findViewById(R.id.recycler_search);
        // All nine buttons go to onClick, which switches on the view id and then refreshes the
        // labels.
        int[] buttons = {R.id.txt_close_search, R.id.txt_equalizer, R.id.txt_background, R.id.txt_sleep,
                R.id.txt_shuffle, R.id.txt_previous, R.id.txt_play_pause, R.id.txt_next, R.id.txt_repeat};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }

        ImageUtils.setImageFromAsset(this, SharePreSongManager.getInstanceFavorite(this).getBackground(this), imageBackground);
        // The stored shuffle value is loaded into the static field before showPlayerState reads
        // it, and MusicPlayer's next and previous also read that field.
        ServiceMedia.stateShuffle = SharePreSongManager.getInstanceFavorite(this).getShuffle(this);
        showPlayerState();
        // From here on, every song MusicPlayer plays or stops reaches onSongChanged.
        MusicPlayer.getInstance().setOnSongChangedListener(this);
        startService(new Intent(this, ServiceMedia.class));
        setUpTabs();
        setUpSearch();
    }

    /**
     * The fragments are created once and kept in the array, and getItem returns them by position.
     * TAB_TITLES is read at the same position, so the two arrays must keep the same length and
     * order.
     */
    private void setUpTabs() {
        final Fragment[] fragments = {HomeFragment.newInstance(null), SongFragment.newInstance(null),
                AlbumFragment.newInstance(null), ArtistsFragment.newInstance(null), PlaylistFragment.newInstance(null, 0)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Every tab stays loaded, so the songs show in the mini player at start.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * Every edit of the field runs searchSong with the whole text. Results fill songsSearch, and a
     * tapped result reaches onClickItemSong through setOnClickSongPlay.
     */
    private void setUpSearch() {
        songSearchAdapter = new SongSearchAdapter(songsSearch);
        songSearchAdapter.setOnClickSongPlay(this);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearch.setAdapter(songSearchAdapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchSong(s.toString());
            }
        });
    }

    /**
     * An empty keyword hides the results and shows the tabs again.
     */
    private void searchSong(String keyWord) {
        if (keyWord.equals("")) {
            recyclerSearch.setVisibility(View.GONE);
            return;
        }
        // A new task starts for every change of the text. error does nothing, so a failed search
        // leaves the previous results on screen.
        new SearchSongAsyncTask(keyWord, SongManager.listAllSong, this, new SearchSongAsyncTask.OnGetDetailSongListener() {
            @Override
            public void completed(ArrayList<Song> arrayList) {
                // A search that ends after the field was cleared shows nothing.
                if (edtSearch.length() != 0) {
                    songsSearch.clear();
                    songsSearch.addAll(arrayList);
                    songSearchAdapter.notifyDataSetChanged();
                    recyclerSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Exception e) {
            }
        }).execute();
    }

    /**
     * The fragment is added over the tabs in frame_detail, not swapped in for them. The four
     * animations cover enter, exit and the matching pair when popping. addToBackStack lets Back,
     * or DetailBasicFragment's back arrow, remove it again.
     */
    public void addFragmentAnimation(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .add(R.id.frame_detail, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void updateUISong(Song song) {
        // Keeping the song lets the transport buttons queue it even before anything has been
        // played.
        songMini = song;
        txtNameSongMini.setText(song.getNameSong());
        txtArtistMini.setText(song.getArtistSong());
        // The cover is loaded scaled to 100 by 100, and bg_girl shows when loading fails.
        Glide.with(this).load(song.getImageSong()).error(R.drawable.bg_girl).override(100, 100).into(imgSongMini);
    }

    private void showPlayerState() {
        // Only the value 3 means shuffle on; any other value shows "Shuffle off".
        txtShuffle.setText(ServiceMedia.stateShuffle == 3 ? "Shuffle on" : "Shuffle off");
        txtRepeat.setText(REPEAT_TITLES[SharePreSongManager.getInstanceFavorite(this).getRepeat(this)]);
        // A statusPlayMusic of 1 means playing, so the button offers Pause; 0 (paused) and -1
        // (stopped) show Play.
        txtPlayPause.setText(ServiceMedia.statusPlayMusic == 1 ? "Pause" : "Play");
    }

    /**
     * With nothing queued yet, queues the Songs tab's list at the song the mini player shows.
     */
    private void queueShownSong() {
        // The method does nothing when MusicPlayer already has a current song or the mini player
        // has shown none. Otherwise it queues the Songs tab's list at songMini's position. For
        // example, if songMini is third in that list, setQueue(songs, 2) runs, and next then plays
        // index 3 with shuffle off.
        if (MusicPlayer.getInstance().getCurrentSong() != null || songMini == null) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SongFragment) {
                ArrayList<Song> songs = ((SongFragment) fragment).getSongs();
                MusicPlayer.getInstance().setQueue(songs, songs.indexOf(songMini));
                startService(new Intent(this, ServiceMedia.class));
            }
        }
    }

    @Override
    public void onSongChanged(Song song) {
        // MusicPlayer's play sets statusPlayMusic before calling this, so the label refresh
        // already sees the new state.
        updateUISong(song);
        showPlayerState();
    }

    @Override
    public void onClickItemSong(Song song, int index, int type, int positions, ArrayList<Song> songs) {
        // index is the tapped song's position in songs; playList queues a copy of songs and plays
        // from there.
        MusicPlayer.getInstance().playList(songs, index);
        startService(new Intent(this, ServiceMedia.class));
        // The shuffle header turns shuffle on after this call returns.
        txtShuffle.post(new Runnable() {
            @Override
            public void run() {
                showPlayerState();
            }
        });
    }

    @Override
    public void onClickItemMore(Song song) {
        CustomDialogBottom customDialogBottom = new CustomDialogBottom(this, song);
        // Gravity and the animation are set on the window attributes before show so the sheet
        // appears sliding up at the bottom.
        customDialogBottom.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogBottom.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogBottom.show();
        customDialogBottom.setOnListenerDialogBottom(new CustomDialogBottom.OnListenerDialogBottom() {
            @Override
            public void onClickAdd(Song song) {
                Intent intent = new Intent(MainActivity.this, PlayListAddActivity.class);
                // PlayListAddActivity reads these extras, and its result comes back under
                // REQUEST_CODE_ADD_PLAYLIST.
                intent.putExtra("SONG_ADD_PLAY_LIST", song);
                // Any type but 1 adds this song instead of picking songs for a new playlist.
                intent.putExtra("KEY_TYPE_ADD", 2);
                startActivityForResult(intent, REQUEST_CODE_ADD_PLAYLIST);
            }

            @Override
            public void onClickPlayNext(Song song) {
                // The song is inserted after the current queue position without interrupting what
                // is playing.
                MusicPlayer.getInstance().playNext(song);
            }
        });
    }

    @Override
    public void onClickItemBasic(BasicModel basicModel) {
        // This opens the item's web link in whatever app handles ACTION_VIEW;
        // DetailBasicFragment's grid reaches it by casting the activity to
        // OnClickItemBasicListener.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(basicModel.getLinkWeb())));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_close_search:
                // Clearing the field fires afterTextChanged, which calls searchSong("") and hides
                // the results.
                edtSearch.setText("");
                break;
            case R.id.txt_equalizer:
                startActivity(new Intent(this, EqualizerActivity.class));
                break;
            case R.id.txt_background:
                startActivityForResult(new Intent(this, BackgroundActivity.class), Constant.BACKGROUND_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.txt_sleep:
                showDialogSleepMode();
                break;
            case R.id.txt_shuffle:
                // Shuffle toggles between 3 (on) and 4 (off); any other stored value becomes 3 on
                // the first tap.
                ServiceMedia.stateShuffle = ServiceMedia.stateShuffle == 3 ? 4 : 3;
                SharePreSongManager.getInstanceFavorite(this).putShuffle(this, ServiceMedia.stateShuffle);
                break;
            case R.id.txt_previous:
                // Queuing the shown song first makes the first press after start act on it,
                // because MusicPlayer's next and previous do nothing on an empty queue.
                queueShownSong();
                MusicPlayer.getInstance().previous();
                break;
            case R.id.txt_play_pause:
                queueShownSong();
                MusicPlayer.getInstance().playPause();
                break;
            case R.id.txt_next:
                queueShownSong();
                MusicPlayer.getInstance().next();
                break;
            case R.id.txt_repeat:
                // Repeat cycles 0, 1, 2, 0 through the modulo of 3; MusicPlayer reads the stored
                // value when a song ends.
                int repeat = (SharePreSongManager.getInstanceFavorite(this).getRepeat(this) + 1) % REPEAT_TITLES.length;
                SharePreSongManager.getInstanceFavorite(this).putRepeat(this, repeat);
                break;
        }
        // This runs after every button, including ones that change nothing, so the labels always
        // match the shared state.
        showPlayerState();
    }

    private void showDialogSleepMode() {
        // The labels come from SLEEP_MINUTES, so the dialog's which maps straight back to minutes:
        // which 2 gives 30 and shows "30 minutes".
        String[] items = new String[SLEEP_MINUTES.length];
        for (int i = 0; i < SLEEP_MINUTES.length; i++) {
            items[i] = SLEEP_MINUTES[i] == 0 ? "Off" : SLEEP_MINUTES[i] + " minutes";
        }
        new AlertDialog.Builder(this).setTitle("Sleep timer").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setSleepMode(SLEEP_MINUTES[which]);
            }
        }).show();
    }

    /**
     * Stores the minutes and sets the alarm that fires SleepModeBroadReceiver; 0 cancels it.
     */
    private void setSleepMode(int minutes) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The same request code and intent are used every time, so this PendingIntent matches the
        // earlier one. With FLAG_UPDATE_CURRENT, a new time replaces the pending alarm, and cancel
        // finds it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, SleepModeBroadReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        SharePreSongManager.getInstanceFavorite(this).putSleepMode(this, minutes);
        if (minutes == 0) {
            alarmManager.cancel(pendingIntent);
        } else {
            // For 30 minutes the delay is 30 * 60000L = 1,800,000 ms; the long literal keeps the
            // product in long arithmetic. RTC_WAKEUP fires even while the device sleeps.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60000L, pendingIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing, and data is read only after this check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.BACKGROUND_ACTIVITY_REQUEST_CODE) {
            // BackgroundActivity has already stored the name, so this only shows it.
            ImageUtils.setImageFromAsset(this, data.getStringExtra(Constant.BACKGROUND), imageBackground);
        } else if (requestCode == REQUEST_CODE_ADD_PLAYLIST) {
            // Every attached PlaylistFragment is refreshed so that the song just added shows up.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PlaylistFragment) {
                    ((PlaylistFragment) fragment).updateRecyclerView();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // MusicPlayer is a static singleton that outlives this activity, so the listener is
        // cleared to stop callbacks into a destroyed screen.
        MusicPlayer.getInstance().setOnSongChangedListener(null);
        super.onDestroy();
    }
}
