/*
 * Keeps the songs of songs.csv as column maps built in onCreate; query picks the song list, or
 * album or artist groups computed from it, by URI, then copies, sorts and projects the rows into a
 * MatrixCursor.
 */
package com.player.free.gomusic.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's media store (authority "media"), run under Robolectric. Its songs are
 * the rows of songs.csv beside it; it answers MediaStore.Audio.Media, Albums and Artists queries
 * with the projection asked for (all columns when none) and sorts by the first word of the sort
 * order. Album and artist rows are computed from the songs. An empty field is stored as null (a
 * song with no MIME type).
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final String[] SONG_COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DURATION};
    private static final String[] ALBUM_COLUMNS = {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.NUMBER_OF_SONGS};
    private static final String[] ARTIST_COLUMNS = {MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, MediaStore.Audio.Artists.NUMBER_OF_TRACKS};

    private final List<Map<String, Object>> songs = new ArrayList<>();

    /**
     * The rows of songs.csv, the header left out.
     */
    public static List<String[]> readSongs() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MediaStoreStandIn.class.getResourceAsStream("songs.csv"), StandardCharsets.UTF_8))) {
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                rows.add(line.split(","));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    @Override
    public boolean onCreate() {
        for (String[] fields : readSongs()) {
            Map<String, Object> song = new LinkedHashMap<>();
            for (int i = 0; i < SONG_COLUMNS.length; i++) {
                song.put(SONG_COLUMNS[i], fields[i].isEmpty() ? null : fields[i]);
            }
            songs.add(song);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows;
        String[] columns;
        if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            rows = songs;
            columns = SONG_COLUMNS;
        } else if (uri.equals(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI)) {
            rows = group(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM);
            columns = ALBUM_COLUMNS;
        } else if (uri.equals(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI)) {
            rows = group(MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST);
            columns = ARTIST_COLUMNS;
        } else {
            return null;
        }
        rows = new ArrayList<>(rows);
        if (sortOrder != null) {
            final String sortColumn = sortOrder.trim().split(" ")[0];
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    // Values compare as case-insensitive text, so ids order "10" before "9",
                    // unlike the real store, which sorts them as numbers.
                    return String.valueOf(a.get(sortColumn)).compareToIgnoreCase(String.valueOf(b.get(sortColumn)));
                }
            });
        }
        if (projection == null) {
            projection = columns;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * One row for each distinct value of idColumn: the album or artist with its counts.
     */
    private List<Map<String, Object>> group(String idColumn, String nameColumn) {
        Map<Object, List<Map<String, Object>>> songsOfGroup = new LinkedHashMap<>();
        for (Map<String, Object> song : songs) {
            if (!songsOfGroup.containsKey(song.get(idColumn))) {
                songsOfGroup.put(song.get(idColumn), new ArrayList<Map<String, Object>>());
            }
            songsOfGroup.get(song.get(idColumn)).add(song);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> entry : songsOfGroup.entrySet()) {
            Map<String, Object> first = entry.getValue().get(0);
            HashSet<Object> albums = new HashSet<>();
            for (Map<String, Object> song : entry.getValue()) {
                albums.add(song.get(MediaStore.Audio.Media.ALBUM_ID));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("_id", entry.getKey());
            group.put(MediaStore.Audio.Albums.ARTIST, first.get(MediaStore.Audio.Media.ARTIST));
            group.put(nameColumn, first.get(nameColumn));
            group.put(MediaStore.Audio.Albums.NUMBER_OF_SONGS, entry.getValue().size());
            group.put(MediaStore.Audio.Artists.NUMBER_OF_TRACKS, entry.getValue().size());
            group.put(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, albums.size());
            groups.add(group);
        }
        return groups;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert, delete and update change nothing here and give null or 0, where the real media store
     * writes rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
