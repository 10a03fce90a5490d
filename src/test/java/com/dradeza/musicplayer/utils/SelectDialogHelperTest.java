/*
 * One Robolectric test drives SelectDialogHelper end to end. A playlist already holding song "2"
 * is put first in the shared PlaylistManager instance. The test then selects all three songs,
 * deselects the third and confirms. Confirming the playlist chooser that follows writes the
 * selection into the playlist.
 */
package com.dradeza.musicplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.utils.favorites.FavoriteSong;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectDialogHelperTest {
    /** A song row under the app's own keys (id, title, singer). */
    private static HashMap<String, Object> song(String id) {
        HashMap<String, Object> song = new HashMap<>();
        // Each value gets an "Title " or "Singer " prefix, so the stored fields can be checked
        // afterwards.
        song.put(SelectDialogHelper.decodeString("581b"), id);
        song.put(SelectDialogHelper.decodeString("5f191a1e"), "Title " + id);
        song.put(SelectDialogHelper.decodeString("5005100b0c11"), "Singer " + id);
        return song;
    }

    @Test
    public void theSelectedSongsGoIntoTheChosenPlaylistOnceEach() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Playlist playlist = new Playlist();
        playlist.name = "chosen";
        playlist.label = "Road";
        // Song "2" is preset so the test can see that it is not added a second time.
        playlist.songs = new ArrayList<>(List.of(new FavoriteSong("2", "Title 2", "Singer 2")));
        // The chooser checks its first entry.
        PlaylistManager.getInstance(activity).playlists.add(0, playlist);

        new SelectDialogHelper(activity).showSelectDialog(new ArrayList<>(List.of(song("1"), song("2"), song("3"))));
        ShadowLooper.idleMainLooper();
        AlertDialog select = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = select.findViewById(R.id.rv);
        // All, then the third one off again.
        select.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // Position 2 is song "3", switched off again after the neutral button selected all.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Confirming opens the playlist chooser, which is then the latest dialog. Its positive
        // button confirms the checked first entry.
        select.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Polls for up to ten seconds, running main-looper work, until the select dialog closes.
        long end = System.currentTimeMillis() + 10_000;
        while (select.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(select.isShowing());
        List<String> ids = new ArrayList<>();
        for (FavoriteSong song : playlist.songs) {
            ids.add(song.songId);
        }
        // "2" keeps its place and "1" is appended once. "3" was deselected, so it is absent.
        assertEquals(List.of("2", "1"), ids);
        assertEquals("Title 1", playlist.songs.get(1).title);
        assertEquals("Singer 1", playlist.songs.get(1).artist);
    }
}
