package com.player.free.gomusic.manager;

import android.media.MediaPlayer;

import com.player.free.gomusic.AppController;
import com.player.free.gomusic.model.Song;
import com.player.free.gomusic.service.ServiceMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Owns the one MediaPlayer and the queue of songs it plays. Next and previous follow
 * ServiceMedia.stateShuffle (3 = on); when a song ends the next one starts as the stored repeat
 * mode says.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener {
    public static final int REPEAT_OFF = 0, REPEAT_ALL = 1, REPEAT_ONE = 2;
    private static MusicPlayer musicPlayer;
    private MediaPlayer mediaPlayer;
    private ArrayList<Song> songs = new ArrayList<>();
    private int index = -1;
    private Random random = new Random();
    private OnSongChangedListener onSongChangedListener;

    public interface OnSongChangedListener {
        void onSongChanged(Song song);
    }

    private MusicPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    public static MusicPlayer getInstance() {
        if (musicPlayer == null) {
            musicPlayer = new MusicPlayer();
        }
        return musicPlayer;
    }

    public void setOnSongChangedListener(OnSongChangedListener onSongChangedListener) {
        this.onSongChangedListener = onSongChangedListener;
    }

    /**
     * Copies the list into the queue and plays the song at index.
     */
    public void playList(ArrayList<Song> list, int index) {
        setQueue(list, index);
        play(index);
    }

    /**
     * Queues the list at index without playing it.
     */
    public void setQueue(ArrayList<Song> list, int index) {
        songs = new ArrayList<>(list);
        this.index = index;
    }

    private void play(int position) {
        index = position;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(songs.get(index).getDataSong());
            mediaPlayer.prepare();
            mediaPlayer.start();
            ServiceMedia.statusPlayMusic = 1;
        } catch (IOException e) {
            e.printStackTrace();
            ServiceMedia.statusPlayMusic = -1;
        }
        if (onSongChangedListener != null) {
            onSongChangedListener.onSongChanged(songs.get(index));
        }
    }

    /**
     * Pauses a playing song, resumes a paused one and plays a stopped one again.
     */
    public void playPause() {
        if (ServiceMedia.statusPlayMusic == 1) {
            mediaPlayer.pause();
            ServiceMedia.statusPlayMusic = 0;
        } else if (ServiceMedia.statusPlayMusic == 0) {
            mediaPlayer.start();
            ServiceMedia.statusPlayMusic = 1;
        } else if (getCurrentSong() != null) {
            play(index);
        }
    }

    public void next() {
        if (songs.size() != 0) {
            play(isShuffle() ? random.nextInt(songs.size()) : (index + 1) % songs.size());
        }
    }

    public void previous() {
        if (songs.size() != 0) {
            play(isShuffle() ? random.nextInt(songs.size()) : (index - 1 + songs.size()) % songs.size());
        }
    }

    /**
     * Queues the song right after the current one.
     */
    public void playNext(Song song) {
        songs.add(index + 1, song);
    }

    public void stop() {
        mediaPlayer.reset();
        ServiceMedia.statusPlayMusic = -1;
        if (onSongChangedListener != null && getCurrentSong() != null) {
            onSongChangedListener.onSongChanged(getCurrentSong());
        }
    }

    /**
     * Returns null while the queue is empty.
     */
    public Song getCurrentSong() {
        return index >= 0 && index < songs.size() ? songs.get(index) : null;
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    private boolean isShuffle() {
        return ServiceMedia.stateShuffle == 3;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int repeat = SharePreSongManager.getInstanceFavorite(AppController.getContext()).getRepeat(AppController.getContext());
        if (repeat == REPEAT_ONE) {
            play(index);
        } else if (repeat == REPEAT_ALL || isShuffle() || index < songs.size() - 1) {
            next();
        } else {
            stop();
        }
    }
}
