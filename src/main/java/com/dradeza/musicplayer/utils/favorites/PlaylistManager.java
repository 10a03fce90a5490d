/*
 * Keeps all playlists in memory in one shared manager and persists them as a single Gson JSON
 * string in a private SharedPreferences file. The constructor loads that string, with file name
 * and key decoded by decryptString, and save writes the whole list back under the same name and
 * key. addSong edits a playlist found by findPlaylist and saves only when a song was really added;
 * getPlaylists hands out a copy of the list holding the same Playlist objects.
 */
package com.dradeza.musicplayer.utils.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistManager {
    /**
     * Set by the first getInstance call; contexts passed to later calls are ignored.
     */
    public static PlaylistManager instance;
    public final Context context;
    public final Gson gson;
    public final List<Playlist> playlists;

    static {
        decryptString("7a1607121f0f100d21380605050c081d");
        decryptString("7a1607121f0f100d0d");
    }

    public PlaylistManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.gson = new Gson();

        android.content.SharedPreferences prefs = this.context.getSharedPreferences(decryptString("7a1607121f0f100d21380605050c081d"), android.content.Context.MODE_PRIVATE);
        // When nothing is stored yet, the decoded default is parsed instead.
        String json = prefs.getString(decryptString("7a1607121f0f100d0d"), decryptString("510c"));

        Type listType = new TypeToken<ArrayList<Playlist>>(){}.getType();
        List<Playlist> loadedPlaylists;
        // A parse failure leaves an empty, editable list rather than failing the constructor.
        try {
            loadedPlaylists = gson.fromJson(json, listType);
        } catch (Exception e) {
            loadedPlaylists = new ArrayList<Playlist>();
        }
        playlists = loadedPlaylists;
    }

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized PlaylistManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistManager(context);
        }
        return instance;
    }

    /** Decodes a hex string whose bytes are XOR-chained. */
    public static String decryptString(String input) {
        try {
            int len = input.length();
            byte[] bytes = new byte[len / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (
                        ("0123456789abcdef".indexOf(charArray[i * 2]) << 4)
                                | "0123456789abcdef".indexOf(charArray[i * 2 + 1]));
            }
            // Same hex and XOR-chain scheme as ShareHelper.decryptString, but one constant serves
            // both the first byte and the rest, so the two decoders are not interchangeable.
            byte key = 0xA;
            byte prev = bytes[0];
            prev ^= key;
            bytes[0] = prev;
            for (int i = 1; i < bytes.length; i++) {
                byte nextKey = 0xA;
                prev ^= bytes[i] ^ nextKey;
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true only when the named playlist exists and holds no song with the same songId;
     * FavoriteSong equality compares ids alone, so a repeated id with a new title is refused.
     */
    public boolean addSong(String playlistName, String songId, String title, String artist) {
        Playlist playlist = findPlaylist(playlistName);
        if (playlist != null) {
            FavoriteSong song = new FavoriteSong(songId, title, artist);
            if (!playlist.songs.contains(song)) {
                boolean added = playlist.songs.add(song);
                if (added) {
                    // Persists only when the list actually changed.
                    save();
                }
                return added;
            }
        }
        return false;
    }

    /**
     * Adding or removing entries in the returned list leaves the stored list alone, but edits to a
     * returned Playlist are shared and are written by the next save.
     */
    public ArrayList<Playlist> getPlaylists() {
        return new ArrayList<Playlist>(playlists);
    }

    /**
     * Returns the first playlist whose name matches exactly, case-sensitively, or null when none
     * does.
     */
    public Playlist findPlaylist(String playlistName) {
        for (Playlist p : playlists) {
            if (p.name.equals(playlistName)) {
                return p;
            }
        }
        return null;
    }

    public void save() {
        // File name and key match the constructor's; if they differed, saved playlists would not
        // load.
        android.content.SharedPreferences prefs = context.getSharedPreferences(decryptString("7a1607121f0f100d21380605050c081d"), android.content.Context.MODE_PRIVATE);
        String json = gson.toJson(playlists);
        // apply() updates the preferences in memory at once and writes to disk in the background,
        // reporting no failure.
        prefs.edit().putString(decryptString("7a1607121f0f100d0d"), json).apply();
    }
}
