/*
 * Robolectric tests of the "My playlists" page of the home screen, whose list has two rows: row 0
 * for saved playlists and row 1 for local ones. Local playlists are driven through the UI (the "+"
 * button, the name sheet, long press and the confirm dialog) and are checked both through the
 * PlaylistManager singleton and through a freshly built PlaylistManager that reads the prefs
 * again. Saved playlists get their CreatePlaylistCallback answers handed in directly, and the JSON
 * list kept in shared prefs is read back with Gson. Prefs file names, keys and expected toast
 * texts all come from the callbacks' own decoders.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.databinding.DialogEditBinding;
import com.dradeza.musicplayer.databinding.ItemHomePlaylistBinding;
import com.dradeza.musicplayer.ui.home.HomeScreen;
import com.dradeza.musicplayer.ui.home.HomeThreeFragment;
import com.dradeza.musicplayer.ui.home.LoveDetailFragment;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomePlaylistAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshPlaylistManager() {
        // PlaylistManager keeps one static instance; clearing it makes getInstance build a new one
        // for each test, so no playlist held in memory by an earlier test carries over.
        PlaylistManager.instance = null;
    }

    /** MainActivity on its "My playlists" page. */
    private static MainActivity showMyPlaylists() {
        MainActivity activity = HomeScreen.launch();
        HomeScreen.tap(activity, R.id.home_three);
        return activity;
    }

    /** Row 0 holds the saved playlists, row 1 the local ones. */
    private static ItemHomePlaylistBinding row(MainActivity activity, int position) {
        RecyclerView rows = HomeScreen.page(activity, HomeThreeFragment.class).binding.rv;
        // This returns the row's binding only while that row is laid out;
        // findViewHolderForAdapterPosition gives null otherwise.
        return ItemHomePlaylistBinding.bind(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Types a name into the shown name sheet and presses its confirm button. */
    private static void enterName(String name) {
        // The name sheet is the most recently shown dialog, so it is fetched with getLatestDialog
        // after the "+" tap has been idled.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.textInputEditText1)).setText(name);
        sheet.findViewById(R.id.button2).performClick();
        HomeScreen.idle();
    }

    /** "+" asks for the typed playlist "D" (its hidden address fails): the adapter whose callback answers go to. */
    private static HomePlaylistAdapter askForSavedPlaylist(MainActivity activity) {
        row(activity, 0).newGo.performClick();
        HomeScreen.idle();
        enterName("D");
        // The callback answers below are sent to this adapter, the one actually shown on the page.
        return (HomePlaylistAdapter) HomeScreen.page(activity, HomeThreeFragment.class).binding.rv.getAdapter();
    }

    private static void confirm() {
        // The first idle lets the confirm dialog appear before its positive button is pressed; the
        // second runs whatever the deletion posts.
        HomeScreen.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
    }

    @Test
    public void localPlaylistIsCreatedOpenedAndDeletedAndKeptInItsPrefs() {
        MainActivity activity = showMyPlaylists();
        row(activity, 1).newGo.performClick();
        HomeScreen.idle();
        enterName("Road trip");
        // The playlist just created is the only one, so it sits at index 0.
        Playlist created = PlaylistManager.getInstance(context).getPlaylists().get(0);
        assertEquals("Road trip", created.label);
        // A restart reads the playlist back from the prefs.
        assertEquals("Road trip", new PlaylistManager(context).findPlaylist(created.name).label);
        RecyclerView local = row(activity, 1).gdList;
        assertEquals(1, local.getAdapter().getItemCount());

        // Tapping the local row navigates to LoveDetailFragment, whose toolbar shows the
        // playlist's label.
        local.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeScreen.idle();
        assertEquals(R.id.loveDetailFragment, Navigation.findNavController(activity, R.id.nav_host_fragment_main).getCurrentDestination().getId());
        LoveDetailFragment detail = (LoveDetailFragment) HomeScreen.current(activity);
        assertEquals("Road trip", String.valueOf(detail.binding.toolbar.getTitle()));

        Navigation.findNavController(activity, R.id.nav_host_fragment_main).navigateUp();
        HomeScreen.idle();
        // After navigating back, the page is tapped again so that its rows are shown and bound
        // before the long press.
        HomeScreen.tap(activity, R.id.home_three);
        row(activity, 1).gdList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        // Deleting removes the playlist from memory, from the prefs (a new manager no longer finds
        // it) and from the shown list.
        assertTrue(PlaylistManager.getInstance(context).getPlaylists().isEmpty());
        assertNull(new PlaylistManager(context).findPlaylist(created.name));
        assertEquals(0, row(activity, 1).gdList.getAdapter().getItemCount());
    }

    /** The names, in order, of a stored list of saved playlists. */
    private List<Object> storedNames(String file, String key) {
        List<Object> names = new ArrayList<>();
        // Mode 0 is Context.MODE_PRIVATE; the "[]" default makes a list that was never stored read
        // as no names.
        for (Object entry : new Gson().fromJson(context.getSharedPreferences(file, 0).getString(key, "[]"), List.class)) {
            names.add(((Map<?, ?>) entry).get(CreatePlaylistCallback.decodeHexString("444b")));
        }
        return names;
    }

    @Test
    public void savedPlaylistsAreAppendedAsTheirRowsAre() {
        MainActivity activity = showMyPlaylists();
        assertEquals(0, row(activity, 0).gdList.getAdapter().getItemCount());
        HomePlaylistAdapter adapter = askForSavedPlaylist(activity);
        // A separate edit binding holds the typed name that CreatePlaylistCallback reads alongside
        // each answer.
        DialogEditBinding typed = DialogEditBinding.inflate(activity.getLayoutInflater());
        for (String name : new String[] {"D", "E"}) {
            typed.textInputEditText1.setText(name);
            // Each answer carries a data object with an id of name + "-id", so "D" answers with
            // "D-id".
            Map<String, Object> playlist = Collections.singletonMap(CreatePlaylistCallback.decodeHexString("595b5b5e4f"), name + "-id");
            new CreatePlaylistCallback(adapter, typed).onSuccess(new Gson().toJson(
                    Collections.singletonMap(CreatePlaylistCallback.decodeHexString("5e59757d435353"), playlist)));
        }
        HomeScreen.idle();
        // Both answers are appended to the stored list in the order they arrive: D, then E.
        assertEquals(List.of("D", "E"), storedNames(CreatePlaylistCallback.decodeHexString("4e4a474e4948"), CreatePlaylistCallback.decodeHexString("4e4a45464f4051")));
        assertEquals(2, row(activity, 0).gdList.getAdapter().getItemCount());

        // The list under the adapter's own hidden name and key is still blank: the row goes all the same.
        int toasts = ShadowToast.shownToastCount();
        row(activity, 0).gdList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        assertEquals(1, row(activity, 0).gdList.getAdapter().getItemCount());
        // Exactly one toast follows the delete, while the row is still removed: 2 rows become 1.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void savedPlaylistAnswersWithoutAnIdShowTheirFailure() {
        MainActivity activity = showMyPlaylists();
        HomePlaylistAdapter adapter = askForSavedPlaylist(activity);
        DialogEditBinding typed = DialogEditBinding.inflate(activity.getLayoutInflater());
        typed.textInputEditText1.setText("D");
        // A data object without the id: the "not created" message.
        String noId = new Gson().toJson(Collections.singletonMap(CreatePlaylistCallback.decodeHexString("5e59757d435353"), Collections.emptyMap()));
        // An empty body, or no data object: the message of a failed request.
        Map<String, String> answers = Map.of(
                noId, "cb174a18296c0307531f1a570c157622015e170365203f7c050d672f2e5e9a4be438710c3370060d48020049",
                "", "cb174a18296c0307531f1a57",
                "{}", "cb174a18296c0307531f1a57");
        // Map.of gives no iteration order, so each answer is checked on its own: one new toast per
        // answer, with the decoded message.
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            int toasts = ShadowToast.shownToastCount();
            new CreatePlaylistCallback(adapter, typed).onSuccess(answer.getKey());
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(CreatePlaylistCallback.decodeHexString(answer.getValue()), ShadowToast.getTextOfLatestToast());
        }
        HomeScreen.idle();
        assertEquals(0, row(activity, 0).gdList.getAdapter().getItemCount());
        // None of the three failed answers adds a row or stores a name.
        assertTrue(storedNames(CreatePlaylistCallback.decodeHexString("4e4a474e4948"), CreatePlaylistCallback.decodeHexString("4e4a45464f4051")).isEmpty());
    }

    @Test
    public void savedPlaylistIsRemovedAtItsShownPosition() {
        // The adapter reads the saved list under a hidden blank name and key: the same decoder gives them.
        String blank = HomePlaylistAdapter.stringDecrypt("", 15);
        List<Map<String, Object>> saved = new ArrayList<>();
        for (String name : new String[] {"A", "B", "C"}) {
            saved.add(Collections.singletonMap(CreatePlaylistCallback.decodeHexString("444b"), name));
        }
        // The list is stored with commit, which writes synchronously, before the activity is
        // launched, so the page reads A, B and C when it is created.
        context.getSharedPreferences(blank, 0).edit().putString(blank, new Gson().toJson(saved)).commit();
        MainActivity activity = showMyPlaylists();
        assertEquals(3, row(activity, 0).gdList.getAdapter().getItemCount());

        // Long-pressing position 1 removes B, so both the stored list and the rows keep A then C.
        row(activity, 0).gdList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        confirm();
        assertEquals(List.of("A", "C"), storedNames(blank, blank));
        assertEquals(2, row(activity, 0).gdList.getAdapter().getItemCount());
    }
}
