/*
 * Tests PlaylistManager against the Robolectric application context. Playlists are added straight
 * to the manager's list. A second manager built from the same context shows what was saved, and
 * addSong's boolean shows which additions were refused.
 */
package com.dradeza.musicplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Playlist playlist(String name, String label) {
        Playlist playlist = new Playlist();
        playlist.name = name;
        playlist.label = label;
        // A fixed creation time keeps the saved playlist the same on every run.
        playlist.createdAt = 1L;
        playlist.songs = new ArrayList<>();
        return playlist;
    }

    @Test
    public void savedPlaylistsAndSongsSurviveAReload() {
        PlaylistManager manager = new PlaylistManager(context);
        manager.playlists.add(playlist("id-1", "Road"));
        // Saves the playlist before addSong, so the reload finds it.
        manager.save();
        assertTrue(manager.addSong("id-1", "s1", "Title", "Artist"));
        // Runs pending main-looper tasks before the second manager reads from the same context.
        ShadowLooper.idleMainLooper();

        PlaylistManager reloaded = new PlaylistManager(context);
        Playlist found = reloaded.findPlaylist("id-1");
        assertEquals("Road", found.label);
        assertEquals(1, found.songs.size());
        assertEquals("Title", found.songs.get(0).title);
    }

    @Test
    public void addSongRefusesADuplicateAndAMissingPlaylist() {
        PlaylistManager manager = new PlaylistManager(context);
        manager.playlists.add(playlist("id-2", "Gym"));
        assertTrue(manager.addSong("id-2", "s1", "One", "A"));
        // A repeated song id is refused even with a different title and artist. An unknown
        // playlist id is refused too, and the song count stays at 1.
        assertFalse(manager.addSong("id-2", "s1", "Other title", "B"));
        assertFalse(manager.addSong("nowhere", "s2", "Two", "C"));
        assertEquals(1, manager.findPlaylist("id-2").songs.size());
        assertNull(manager.findPlaylist("nowhere"));
    }
}
