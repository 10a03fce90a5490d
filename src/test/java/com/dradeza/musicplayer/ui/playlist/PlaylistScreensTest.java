/*
 * Robolectric tests of three song-list screens: a category, an online playlist and a collected
 * playlist, each opened through the ScreenHost rule and waited on until its first refresh has
 * ended with a failed request. Tests then hand built JSON answers to the screens' callbacks (some
 * of which parse on an executor, so the tests poll with ScreenHost.until) and check the shown
 * rows, the screen's song list and data list, what a row tap plays, and the row's menu. Response
 * keys are written as encoded arguments and passed through each callback's own decoder, so each
 * screen gets its answers under the keys it reads. The two collect tests check the failure toasts
 * and that nothing is stored.
 */
package com.dradeza.musicplayer.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.ui.ScreenHost;
import com.dradeza.musicplayer.ui.home.adapter.HomeSongsAdapter;
import com.dradeza.musicplayer.utils.ShareHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import com.dradeza.musicplayer.utils.AppUtils;


@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {
    @Rule
    public final ScreenHost screens = new ScreenHost();

    /** Arguments as the callers put them: under hidden (blank) keys. */
    private static Bundle args(String title) {
        Bundle args = new Bundle();
        // The title goes under the empty key, the key the screens read it from.
        args.putString("", title);
        return args;
    }

    private PlaylistDetailFragment openOnline() {
        // The online playlist opens the way a list row opens it: a row map whose title sits under
        // the blank key, at position 0; the test then waits for the screen's refresh to end.
        HomeSongsAdapter.navigateToSongDetail(((Fragment) screens.current()).requireView(), new HashMap<>(Map.of("", "List A")), 0);
        ShadowLooper.idleMainLooper();
        PlaylistDetailFragment detail = screens.current();
        ScreenHost.until(() -> screens.refreshes.get(detail).refreshedAndEnded());
        return detail;
    }

    private LovePlaylistDetailFragment openCollected() {
        return screens.openAndRefresh(R.id.action_navigation_favorites_to_navigation_staritem, args("Mine A"));
    }

    /** A two-level response {data: {list: rows}}; each row holds the song's fields under the given keys. */
    private static String songs(UnaryOperator<String> key, String data, String list, String title, String artist, String id, String... names) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String name : names) {
            HashMap<String, String> row = new HashMap<>();
            row.put(ShareHelper.decryptString("08313236"), name);
            row.put(ShareHelper.decryptString("072d38232439"), name);
            row.put(key.apply(title), "Title " + name);
            row.put(key.apply(artist), "Artist " + name);
            row.put(key.apply(id), name);
            rows.add(row);
        }
        return ScreenHost.json(Map.of(key.apply(data), Map.of(key.apply(list), rows)));
    }

    private static String online(String... names) {
        // The same response shape for both detail screens; only the decoder and its encoded
        // arguments differ, so each answer uses the keys that screen's callback reads.
        return songs(PlaylistDetailCallback::decrypt, "135d4d4d", "1a1495bf23d945a141", "19575450", "164b5e45425f", "054355", names);
    }

    private static String collected(String... names) {
        return songs(LovePlaylistCallback::decrypt, "133e2e2e", "1a036b251e6b6ac03d", "19343733", "16283d26213c", "052036", names);
    }

    private static List<Object> column(List<HashMap<String, Object>> rows, String key) {
        List<Object> out = new ArrayList<>();
        rows.forEach(row -> out.add(row.get(key)));
        return out;
    }

    @Test
    public void aCategoryOpensWithItsTitleAndEndsItsFailedRequest() {
        PlaylistFragment category = screens.openAndRefresh(R.id.action_navigation_home_two_to_navigation_home_two_detail, args("Category A"));
        assertEquals("Category A", category.binding.toolbar.getTitle().toString());
        // A failed category request leaves an adapter with zero rows, whereas the detail screens
        // below are left with no adapter.
        assertEquals(0, category.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryAppendsEachLoadedPage() {
        PlaylistFragment category = screens.openAndRefresh(R.id.action_navigation_home_two_to_navigation_home_two_detail, args("Category A"));
        String key = PlaylistLoadMoreCallback.decryptKey();
        // Two load-more answers in a row are appended, so the songs read p1 then p2 and the list
        // shows 2 rows.
        new PlaylistLoadMoreCallback(category, category.binding).onSuccess(ScreenHost.json(Map.of(key, Map.of(key, List.of(Map.of("", "p1"))))));
        new PlaylistLoadMoreCallback(category, category.binding).onSuccess(ScreenHost.json(Map.of(key, Map.of(key, List.of(Map.of("", "p2"))))));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("p1", "p2"), column(PlaylistFragment.getSongs(category), ""));
        assertEquals(2, category.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void anOnlinePlaylistOpensWithItsHeaderAndEndsItsFailedRequest() {
        PlaylistDetailFragment detail = openOnline();
        assertEquals("List A", detail.binding.title.getText().toString());
        assertEquals("List A", detail.binding.toolbar.getTitle().toString());
        assertNull(detail.binding.rv.getAdapter());
    }

    @Test
    public void anOnlinePlaylistRefreshReplacesTheListAndQueueThatARowTapPlays() {
        PlaylistDetailFragment detail = openOnline();
        ExecutorService parser = Executors.newSingleThreadExecutor();
        // The callback parses on the given executor and posts its result, so the test polls until
        // the rows appear, not just idling once.
        new PlaylistDetailCallback(detail, parser).onSuccess(online("s1", "s2"));
        ScreenHost.until(() -> detail.binding.rv.getAdapter() != null && detail.binding.rv.getAdapter().getItemCount() == 2);
        // A second refresh answer replaces the list: 2 rows become 1.
        new PlaylistDetailCallback(detail, parser).onSuccess(online("s3"));
        ScreenHost.until(() -> detail.binding.rv.getAdapter().getItemCount() == 1);
        // Both the screen's song list and its data list, the one a tap plays, now hold only s3.
        assertEquals(List.of("s3"), column(PlaylistDetailFragment.getSongs(detail), PlaylistDetailCallback.decrypt("054355")));
        assertEquals(List.of("s3"), column(PlaylistDetailFragment.getData(detail), PlaylistDetailCallback.decrypt("07494d44")));

        ScreenHost.tapPlays(detail.binding.rv, 0, PlaylistDetailFragment.getData(detail));
        // The row's menu shows the id, title and artist that the answer put in the row.
        ScreenHost.checkSongMenu(detail.binding.rv, 0, "s3", "Title s3", "Artist s3");
    }

    @Test
    public void aCollectedPlaylistOpensWithItsHeaderAndEndsItsFailedRequest() {
        LovePlaylistDetailFragment detail = openCollected();
        assertEquals("Mine A", detail.binding.title.getText().toString());
        assertEquals("Mine A", detail.binding.toolbar.getTitle().toString());
        assertNull(detail.binding.rv.getAdapter());
    }

    @Test
    public void aCollectedPlaylistRefreshReplacesTheListAndQueueThatARowTapPlays() {
        LovePlaylistDetailFragment detail = openCollected();
        ExecutorService parser = Executors.newSingleThreadExecutor();
        new LovePlaylistCallback(detail, parser).onSuccess(collected("s1", "s2"));
        ScreenHost.until(() -> detail.binding.rv.getAdapter() != null && detail.binding.rv.getAdapter().getItemCount() == 2);
        new LovePlaylistCallback(detail, parser).onSuccess(collected("s3"));
        ScreenHost.until(() -> detail.binding.rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("s3"), column(LovePlaylistDetailFragment.getListmap(detail), LovePlaylistCallback.decrypt("052036")));
        assertEquals(List.of("s3"), column(LovePlaylistDetailFragment.getData(detail), LovePlaylistCallback.decrypt("072a2e27")));

        ScreenHost.tapPlays(detail.binding.rv, 0, LovePlaylistDetailFragment.getData(detail));
        ScreenHost.checkSongMenu(detail.binding.rv, 0, "s3", "Title s3", "Artist s3");
    }

    /**
     * Hands the collect request's replies to the screen's callback as its toolbar item starts it
     * (loading dialog shown): a data object without the entry's field, then an empty body. Neither
     * saves an entry; each shows the failure message its branch has (read with the callback's own
     * decoder).
     */
    private static void checkCollectFailures(BaseFragment screen, int type, UnaryOperator<String> key, String data, String prefs, String list, String noEntry, String failed) {
        for (String reply : List.of(ScreenHost.json(Map.of(key.apply(data), Map.of())), "")) {
            AppUtils.showLoading(screen.context);
            new PlaylistCallback(screen, type).onSuccess(reply);
            assertEquals(key.apply(reply.isEmpty() ? failed : noEntry), ShadowToast.getTextOfLatestToast());
        }
        // After both replies, the list key in the prefs file is still unset, so reading it gives
        // the null default.
        assertNull(screen.context.getSharedPreferences(key.apply(prefs), 0).getString(key.apply(list), null));
    }

    @Test
    public void collectingAnOnlinePlaylistWithoutTheEntryOrItsDataSavesNothingAndShowsTheFailure() {
        // The online screen passes type 1, paired with decodeHexXorB; the collected screen below
        // passes type 0, paired with decodeHexXorA.
        checkCollectFailures(openOnline(), 1, PlaylistCallback::decodeHexXorB, "7f133f37091919", "6f000d040302", "6f000f0c050a1b",
                "ea7e2e527314664d1955501d465f3c684b145d492f6a75364f472d656414d001ae723b46793a4c4702484a03", "ea7e2e527314664d1955501d");
    }

    @Test
    public void collectingFromACollectedPlaylistWithoutTheEntryOrItsDataSavesNothingAndShowsTheFailure() {
        checkCollectFailures(openCollected(), 0, PlaylistCallback::decodeHexXorA, "2979555d637373", "396a676e6968", "396a65666f6071",
                "bc144438197e0c27733f3a772c355602217e372345001f5c252d470f0e7eba6bc418512c1350262d68222069", "bc144438197e0c27733f3a77");
    }
}
