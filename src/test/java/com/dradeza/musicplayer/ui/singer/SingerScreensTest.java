/*
 * Robolectric tests drive the singer screens through the ScreenHost rule. Each test first
 * navigates with openCategories or openSinger, the way the home row does. Those helpers block
 * until a tracked page's refresh has ended, so later steps act on a settled fragment. The tests
 * then feed the list, detail and header callbacks JSON built by ScreenHost.json and check the
 * lists, queue, header text and what a row tap opens or plays. The song and column helpers write
 * and read rows through the blank key.
 */
package com.dradeza.musicplayer.ui.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.dradeza.musicplayer.databinding.FragmentSingerListBinding;
import com.dradeza.musicplayer.ui.ScreenHost;
import com.dradeza.musicplayer.ui.home.adapter.HomeArtistsAdapter;
import com.dradeza.musicplayer.utils.ShareHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


@RunWith(RobolectricTestRunner.class)
public class SingerScreensTest {
    @Rule
    public final ScreenHost screens = new ScreenHost();

    /**
     * Navigates from the current fragment's view and returns the new current screen, cast by the
     * generic return of screens.current().
     */
    private SingerFragment openCategories() {
        HomeArtistsAdapter.navigateToArtistList(((Fragment) screens.current()).requireView());
        // Waits on any tracked page rather than a named one, because the category screen holds
        // several pages (four tabs, per the first test) and only some need to finish.
        ScreenHost.until(() -> screens.refreshes.values().stream().anyMatch(ScreenHost.Refreshes::refreshedAndEnded));
        return screens.current();
    }

    /** Opens a singer as the home row does; its fields are read through hidden (blank) keys. */
    private SingerDetailFragment openSinger(String name) {
        // Passes a single-entry map under the blank key, wrapped in a mutable HashMap, with 0 as
        // the tapped position.
        HomeArtistsAdapter.navigateToArtistDetail(((Fragment) screens.current()).requireView(), new HashMap<>(Map.of("", name)), 0);
        // Runs the posted navigation before screens.current() is read, so the detail fragment is
        // the one returned.
        ShadowLooper.idleMainLooper();
        SingerDetailFragment detail = screens.current();
        // Waits on this detail's own refresh entry, not on any page.
        ScreenHost.until(() -> screens.refreshes.get(detail).refreshedAndEnded());
        return detail;
    }

    /** A song row as the menu reads it (keys through the app's decoders); the list and queue read "". */
    private static HashMap<String, Object> song(String name) {
        // Holds the name under two decoded keys. It also holds the id, title and artist with
        // "id-", "Title " and "Artist " prefixes, so checkSongMenu can match values such as
        // "id-t1".
        HashMap<String, Object> row = new HashMap<>();
        row.put(ShareHelper.decryptString("08313236"), name);
        row.put(ShareHelper.decryptString("072d38232439"), name);
        row.put(SingerDetailCallback.decryptString("162a3c"), "id-" + name);
        row.put(SingerDetailCallback.decryptString("0a3e3d39"), "Title " + name);
        row.put(SingerDetailCallback.decryptString("0522372c2b36"), "Artist " + name);
        // The blank key is the one column reads back.
        row.put("", name);
        return row;
    }

    /**
     * Collects each row's blank-key value in row order. A row without that key contributes null.
     */
    private static List<Object> column(List<HashMap<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        rows.forEach(row -> out.add(row.get("")));
        return out;
    }

    @Test
    public void categoriesOpenFromHomeAndTheShownPageEndsItsFailedRequest() {
        SingerFragment singers = openCategories();
        assertEquals(4, singers.binding.tab.getTabCount());
        // Only pages whose refresh has ended are checked. Pages that were never shown are skipped.
        for (Fragment page : screens.refreshes.keySet()) {
            if (screens.refreshes.get(page).refreshedAndEnded()) {
                assertEquals(0, ((FragmentSingerListBinding) ((SingerListFragment) page).binding).rv.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void aCategoryPageAppendsPagesAndARowOpensTheSinger() {
        openCategories();
        // get() would throw if no page had ended, but openCategories already waited for one.
        SingerListFragment page = (SingerListFragment) screens.refreshes.keySet().stream()
                .filter(f -> screens.refreshes.get(f).refreshedAndEnded()).findFirst().get();
        String data = SingerListLoadCallback.decryptString("1f1c0c0c");
        String list = SingerListLoadCallback.decryptString("1a0a1f04031e213c031e");
        // A true call loads "a1" and a false call then adds "a2". The assertion expects both rows
        // in that order, so false appends to the loaded page.
        new SingerListLoadCallback(page, true).onSuccess(ScreenHost.json(Map.of(data, Map.of(list, List.of(Map.of("", "a1"))))));
        new SingerListLoadCallback(page, false).onSuccess(ScreenHost.json(Map.of(data, Map.of(list, List.of(Map.of("", "a2"))))));
        assertEquals(List.of("a1", "a2"), column(SingerListFragment.getListmap(page)));

        // Row 1 is "a2", so the opened detail's title must read "a2".
        ScreenHost.tapRow(((FragmentSingerListBinding) page.binding).rv, 1);
        assertEquals("a2", ((SingerDetailFragment) screens.current()).binding.title.getText().toString());
    }

    @Test
    public void theSingerOpensWithItsHeaderAndEndsItsFailedRequest() {
        SingerDetailFragment detail = openSinger("Singer A");
        assertEquals("Singer A", detail.binding.title.getText().toString());
        assertEquals("Singer A", detail.binding.toolbar.getTitle().toString());
        // No songs arrived, so the list never got an adapter.
        assertNull(detail.binding.rv.getAdapter());
    }

    @Test
    public void songsRefreshReplaceTheListAndQueueThatARowTapPlays() {
        SingerDetailFragment detail = openSinger("Singer A");
        // Both callbacks share one single-thread executor, so their parses run in submit order.
        // The until calls are needed because parsing is off the main thread.
        ExecutorService parser = Executors.newSingleThreadExecutor();
        new SingerDetailCallback(detail, parser).onSuccess(ScreenHost.json(Map.of("", Map.of("", List.of(song("t1"), song("t2"))))));
        ScreenHost.until(() -> detail.binding.rv.getAdapter() != null && detail.binding.rv.getAdapter().getItemCount() == 2);
        // The second reply replaces the first. The count goes from 2 to 1, and both the list and
        // the play queue hold only "t3".
        new SingerDetailCallback(detail, parser).onSuccess(ScreenHost.json(Map.of("", Map.of("", List.of(song("t3"))))));
        ScreenHost.until(() -> detail.binding.rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("t3"), column(SingerDetailFragment.getListmap(detail)));
        assertEquals(List.of("t3"), column(SingerDetailFragment.getData(detail)));
        // The header handler puts the reply text into the subtitle.
        new SingerDetailResponseHandler(detail).onSuccess(ScreenHost.json(Map.of("", Map.of("", "About"))));
        assertEquals("About", detail.binding.subTitle.getText().toString());

        // Checks that tapping row 0 plays from the queue just read.
        ScreenHost.tapPlays(detail.binding.rv, 0, SingerDetailFragment.getData(detail));
    }

    @Test
    public void theSongMenuAddsToALocalPlaylistAndStartsDownloadAndShare() {
        SingerDetailFragment detail = openSinger("Singer A");
        new SingerDetailCallback(detail, Executors.newSingleThreadExecutor()).onSuccess(ScreenHost.json(Map.of("", Map.of("", List.of(song("t1"))))));
        ScreenHost.until(() -> detail.binding.rv.getAdapter() != null);
        // The expected id, title and artist are the prefixed values song("t1") stored.
        ScreenHost.checkSongMenu(detail.binding.rv, 0, "id-t1", "Title t1", "Artist t1");
    }
}
