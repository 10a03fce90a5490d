/*
 * Robolectric tests of the search screen, opened from the home search bar through the ScreenHost
 * rule. searchFor types a keyword, fires the keyboard's search action and waits until exactly
 * three result pages have each refreshed and ended; the tests then hand built JSON answers to each
 * page's callback, where true means a refresh that replaces the rows and false means a further
 * page that is appended. Checks cover the stored history and its chips, the rows each page shows,
 * the queue PlaylistHolder holds after a row tap, and which screen a tapped row opens.
 */
package com.dradeza.musicplayer.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.databinding.FragmentHomeBinding;
import com.dradeza.musicplayer.databinding.FragmentSearchSongBinding;
import com.dradeza.musicplayer.ui.ScreenHost;
import com.dradeza.musicplayer.ui.home.HomeFragment;
import com.dradeza.musicplayer.ui.playlist.PlaylistDetailFragment;
import com.dradeza.musicplayer.ui.singer.SingerDetailFragment;
import com.dradeza.musicplayer.utils.SearchHistory;
import com.google.android.material.chip.Chip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.playback.PlaylistHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule
    public final ScreenHost screens = new ScreenHost();
    /**
     * A SearchHistory over the same application, so the test reads and seeds the storage the
     * screen uses.
     */
    private final SearchHistory history = new SearchHistory(RuntimeEnvironment.getApplication());

    private SearchFragment openSearch() {
        ((FragmentHomeBinding) ((HomeFragment) screens.current()).binding).searchBar.performClick();
        ShadowLooper.idleMainLooper();
        return screens.current();
    }

    /** Types keyword and presses the keyboard's search key; waits for the three pages' requests. */
    private SearchFragment searchFor(String keyword) {
        SearchFragment search = openSearch();
        search.binding.searchEdit.setText(keyword);
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polling waits until exactly three pages are registered and every one has refreshed and
        // ended, since their requests fail off the main thread.
        ScreenHost.until(() -> screens.refreshes.size() == 3
                && screens.refreshes.values().stream().allMatch(ScreenHost.Refreshes::refreshedAndEnded));
        return search;
    }

    private static <T extends Fragment> T page(SearchFragment search, Class<T> type) {
        // findFirst().get() throws if no child fragment of that class exists, so a missing page
        // fails the test there.
        return type.cast(search.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static RecyclerView rows(Fragment page) {
        return ((FragmentSearchSongBinding) ((com.dradeza.musicplayer.base.BaseFragment<?>) page).binding).rv;
    }

    /** A response whose list sits under listKey, one row per value under rowKey. */
    private static String results(String listKey, String rowKey, String... values) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String value : values) {
            list.add(Map.of(rowKey, value));
        }
        return ScreenHost.json(Map.of(listKey, list));
    }

    private static List<Object> column(List<HashMap<String, Object>> rows, String key) {
        List<Object> out = new ArrayList<>();
        rows.forEach(row -> out.add(row.get(key)));
        return out;
    }

    @Test
    public void searchFromHomeStoresTheKeywordShowsThreePagesAndStartsTheirRequests() {
        SearchFragment search = searchFor("abc");

        assertEquals(R.id.home_search, Navigation.findNavController(screens.activity, R.id.nav_host_fragment_main).getCurrentDestination().getId());
        // The keyword is stored as history entry 0, under the key given by SearchHistory's own
        // decoder.
        assertEquals("abc", history.getHistory().get(0).get(SearchHistory.decodeString("6f3b293b2d2823")));
        // The new entry appears as one chip; the history area is then hidden and the three-tab
        // pager shown.
        ScreenHost.until(() -> search.binding.group.getChildCount() == 1);
        assertEquals(View.GONE, search.binding.history.getVisibility());
        assertEquals(View.VISIBLE, search.binding.viewPager.getVisibility());
        assertEquals(3, search.binding.tab.getTabCount());
        // Each page's request failed (the addresses are hidden): its refresh ended with no rows.
        for (Fragment page : screens.refreshes.keySet()) {
            assertEquals(0, rows(page).getAdapter().getItemCount());
        }
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndTheToolbarSearchSaysSo() {
        SearchFragment search = openSearch();
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.binding.toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        ShadowLooper.idleMainLooper();

        // One toast in total over both attempts: only the toolbar search item shows the message,
        // and neither attempt stores history or starts a page.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(history.getHistory().isEmpty());
        assertEquals(View.GONE, search.binding.viewPager.getVisibility());
        assertTrue(screens.refreshes.isEmpty());
    }

    @Test
    public void aLongPressedChipDeletesItsEntryAndClearEmptiesTheHistory() {
        // Stored under the key the screen reads its chips with (a hidden blank).
        String keyword = SearchFragment.stringDecrypt("", 67);
        // Two entries are stored before the screen opens, so it builds two chips from them.
        history.saveHistory(new ArrayList<>(List.of(new HashMap<>(Map.of(keyword, "one")), new HashMap<>(Map.of(keyword, "two")))));
        SearchFragment search = openSearch();
        ScreenHost.until(() -> search.binding.group.getChildCount() == 2);

        // A long press on the first chip, then the confirm dialog, removes "one" from both storage
        // and the chips.
        search.binding.group.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ScreenHost.confirmDialog();
        ScreenHost.until(() -> search.binding.group.getChildCount() == 1);
        assertEquals(List.of("two"), column(history.getHistory(), keyword));
        assertEquals("two", ((Chip) search.binding.group.getChildAt(0)).getText().toString());

        // The clear button, after its own confirm dialog, empties both the history and the chip
        // group.
        search.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        ScreenHost.confirmDialog();
        ScreenHost.until(() -> search.binding.group.getChildCount() == 0);
        assertTrue(history.getHistory().isEmpty());
    }

    @Test
    public void songResultsPageAndRefreshReplacesTheListAndQueueThatARowTapPlays() {
        SearchSongFragment songs = page(searchFor("abc"), SearchSongFragment.class);
        String key = SearchSongCallback.decryptString("");
        new SearchSongCallback(songs, true).onSuccess(results(key, key, "s1", "s2"));
        // The false flag appends: s1, s2 then s3 gives three rows, in both the shown list and the
        // data list.
        new SearchSongCallback(songs, false).onSuccess(results(key, key, "s3"));
        assertEquals(List.of("s1", "s2", "s3"), column(SearchSongFragment.getListmap(songs), key));
        assertEquals(List.of("s1", "s2", "s3"), column(SearchSongFragment.getData(songs), key));

        // The true flag replaces: the list becomes s4, s5.
        new SearchSongCallback(songs, true).onSuccess(results(key, key, "s4", "s5"));
        assertEquals(List.of("s4", "s5"), column(SearchSongFragment.getListmap(songs), key));
        assertEquals(List.of("s4", "s5"), column(SearchSongFragment.getData(songs), key));

        ScreenHost.tapPlays(rows(songs), 1, SearchSongFragment.getData(songs));
        // A later search leaves the playing queue as it was.
        new SearchSongCallback(songs, true).onSuccess(results(key, key, "s6"));
        // The queue still holds s4 and s5 from the tap, after a refresh that showed s6.
        assertEquals(List.of("s4", "s5"), column(PlaylistHolder.getInstance().items, key));
    }

    @Test
    public void aRefreshAnswerWithoutTheListKeepsTheShownRows() {
        SearchFragment search = searchFor("abc");
        SearchSongFragment songs = page(search, SearchSongFragment.class);
        SearchPlaylistFragment lists = page(search, SearchPlaylistFragment.class);
        SearchSingerFragment singers = page(search, SearchSingerFragment.class);
        String key = SearchSongCallback.decryptString("");
        new SearchSongCallback(songs, true).onSuccess(results(key, key, "s1"));
        new SearchPlaylistHandler(lists, true).onSuccess(results(SearchPlaylistHandler.decodeHexString("3a4d5f514b5449"), "", "p1"));
        new SearchSingerResultHandler(singers, true).onSuccess(results(SearchSingerResultHandler.decodeHexString("3172606e746b76"), "", "a1"));

        // An answer without the list key leaves every page's rows as they were: one row each, and
        // the song tap still plays s1.
        new SearchSongCallback(songs, true).onSuccess("{}");
        new SearchPlaylistHandler(lists, true).onSuccess("{}");
        new SearchSingerResultHandler(singers, true).onSuccess("{}");
        assertEquals(1, rows(lists).getAdapter().getItemCount());
        assertEquals(1, rows(singers).getAdapter().getItemCount());
        ScreenHost.tapPlays(rows(songs), 0, List.of(Map.of(key, "s1")));
    }

    @Test
    public void theSongMenuAddsToALocalPlaylistAndStartsADownload() {
        SearchSongFragment songs = page(searchFor("abc"), SearchSongFragment.class);
        String key = SearchSongCallback.decryptString("");
        new SearchSongCallback(songs, true).onSuccess(results(key, key, "s1"));
        // Id, title and artist are all read through the same blank key.
        ScreenHost.checkAddAndDownload(rows(songs), 0, "s1", "s1", "s1");
    }

    @Test
    public void playlistResultsPageAndARowOpensThePlaylist() {
        SearchPlaylistFragment lists = page(searchFor("abc"), SearchPlaylistFragment.class);
        String key = SearchPlaylistHandler.decodeHexString("3a4d5f514b5449");
        // The row's fields are read through hidden keys, which are blank.
        new SearchPlaylistHandler(lists, true).onSuccess(results(key, "", "p1"));
        // p1 as a refresh, then p2 appended; tapping row 1 opens the playlist detail screen titled
        // p2.
        new SearchPlaylistHandler(lists, false).onSuccess(results(key, "", "p2"));
        assertEquals(List.of("p1", "p2"), column(SearchPlaylistFragment.getListmap(lists), ""));

        ScreenHost.tapRow(rows(lists), 1);
        PlaylistDetailFragment detail = screens.current();
        assertEquals("p2", detail.binding.title.getText().toString());
    }

    @Test
    public void singerResultsPageAndARowOpensTheSinger() {
        SearchSingerFragment singers = page(searchFor("abc"), SearchSingerFragment.class);
        String key = SearchSingerResultHandler.decodeHexString("3172606e746b76");
        new SearchSingerResultHandler(singers, true).onSuccess(results(key, "", "a1"));
        // a1 as a refresh, then a2 appended; tapping row 0 opens the singer screen titled a1.
        new SearchSingerResultHandler(singers, false).onSuccess(results(key, "", "a2"));
        assertEquals(List.of("a1", "a2"), column(SearchSingerFragment.getListmap(singers), ""));

        ScreenHost.tapRow(rows(singers), 0);
        SingerDetailFragment detail = screens.current();
        assertEquals("a1", detail.binding.title.getText().toString());
    }
}
