/*
 * Robolectric tests of the home screen: each test launches MainActivity through HomeScreen, then
 * either taps the bottom navigation or hands hand-built JSON answers straight to the network
 * callbacks and checks what the pages' adapters then hold. The main looper only runs posted work
 * when a test idles it, so every step that posts a UI update is followed by HomeScreen.idle or
 * idleFor before its assertions. Answers are built with Gson under keys taken from each callback's
 * own decoder, so the tests follow whatever key the code reads.
 */
package com.dradeza.musicplayer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;
import com.dradeza.musicplayer.databinding.ItemHomeThreeBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeBannerCallback;
import com.dradeza.musicplayer.ui.home.adapter.HomeOneAdapter;
import com.dradeza.musicplayer.ui.home.adapter.HomeTwoAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void bottomNavigationTurnsTheThreeHomePages() {
        MainActivity activity = HomeScreen.launch();
        // HomeScreen.current returns a plain Fragment, so the cast is needed to reach the home
        // fragment's binding and its pager.
        ViewPager2 pager = ((HomeFragment) HomeScreen.current(activity)).binding.viewPager;
        assertEquals(3, pager.getAdapter().getItemCount());
        Menu items = activity.getBinding().bottomNav.getMenu();
        assertEquals(3, items.size());
        // Counting down from 2 means the last tap selects page 0 after the pager has left it, so
        // page 0 is checked as a real return and not just as the state left by launch.
        for (int page = 2; page >= 0; page--) {
            HomeScreen.tap(activity, items.getItem(page).getItemId());
            assertEquals(page, pager.getCurrentItem());
            assertTrue(items.getItem(page).isChecked());
        }
    }

    @Test
    public void fetchingPagesEndEmptyWhenTheirRequestsFail() throws InterruptedException {
        MainActivity activity = HomeScreen.launch();
        // The pages' addresses are hidden blanks: each request fails on its worker thread.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            HomeScreen.idle();
        }
        // The recommend page ends with an adapter of zero rows, while the categories page ends
        // with no adapter at all: its failed request never sets one.
        assertEquals(0, HomeScreen.page(activity, HomeOneFragment.class).binding.rv.getAdapter().getItemCount());
        assertNull(HomeScreen.page(activity, HomeTwoFragment.class).binding.rv.getAdapter());
    }

    /** A categories answer of n groups; group i's title shows "group" + i. */
    private static String groups(int n) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // A group's title and its tag list sit under the same hidden key.
            groups.add(Collections.singletonMap(HomeTwoAdapter.stringDecrypt("", 34),
                    Collections.singletonList(Collections.singletonMap("tag", "group" + i))));
        }
        Map<String, Object> answer = new HashMap<>();
        // The top-level key comes from the callback's own decoder, so the answer carries the list
        // wherever HomeTwoLoadCallback reads it.
        answer.put(HomeTwoLoadCallback.decodeString(), groups);
        return new Gson().toJson(answer);
    }

    private static String title(RecyclerView rows, int position) {
        // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition returns
        // null for a position that has no bound view.
        rows.scrollToPosition(position);
        HomeScreen.idle();
        return ItemHomeThreeBinding.bind(rows.findViewHolderForAdapterPosition(position).itemView).title.getText().toString();
    }

    @Test
    public void categoriesDropTheEighthAndFirstGroupFromEightOn() {
        MainActivity activity = HomeScreen.launch();
        // Item 1 is tapped first so that the categories page exists as a child fragment before
        // HomeScreen.page looks it up.
        HomeScreen.tap(activity, activity.getBinding().bottomNav.getMenu().getItem(1).getItemId());
        HomeTwoFragment categories = HomeScreen.page(activity, HomeTwoFragment.class);

        new HomeTwoLoadCallback(categories).onSuccess(groups(10));
        HomeScreen.idle();
        RecyclerView rows = categories.binding.rv;
        // Ten groups give 8 rows: row 0 shows group1 and row 6 shows group8, so group0 and group7
        // are left out and every other group keeps its order.
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(title(rows, 0).contains("group1"));
        assertTrue(title(rows, 5).contains("group6"));
        assertTrue(title(rows, 6).contains("group8"));

        // A second answer replaces the rows and does not add to them: 7 groups give 7 rows (not
        // 15), and none is dropped, since row 0 still shows group0.
        new HomeTwoLoadCallback(categories).onSuccess(groups(7));
        HomeScreen.idle();
        assertEquals(7, categories.binding.rv.getAdapter().getItemCount());
        assertTrue(title(categories.binding.rv, 0).contains("group0"));
    }

    @Test
    public void recommendAnswersWithoutTheirDataAddNoSection() {
        MainActivity activity = HomeScreen.launch();
        HomeOneFragment recommend = HomeScreen.page(activity, HomeOneFragment.class);
        new HomeOneSummaryCallback(recommend).onSuccess("{}");
        new HomeOneListCallback(recommend).onSuccess("{}");
        new HomeOneDetailCallback(recommend).onSuccess("{}");
        // Sections are added one after another, 200 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty object carries none of the data the three callbacks read, so the list of
        // sections stays at zero rows.
        assertEquals(0, recommend.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyBannerAnswerLeavesAnEmptyPager() throws InterruptedException {
        MainActivity activity = HomeScreen.launch();
        // A separate HomeOneAdapter over the recommend page's binding, with an empty list; its
        // context is set by hand before the banner callback uses it.
        HomeOneAdapter rows = new HomeOneAdapter(HomeScreen.page(activity, HomeOneFragment.class).binding, new ArrayList<>());
        rows.context = activity;
        ItemHomeBannerBinding banner = ItemHomeBannerBinding.inflate(activity.getLayoutInflater());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new HomeBannerCallback(rows, executor, banner).onSuccess(new Gson().toJson(
                Collections.singletonMap(HomeBannerCallback.decryptString("037c76727f"), Collections.emptyList())));
        // Shutting the executor down and waiting for it makes sure the callback's parsing on that
        // thread has finished before the main looper is idled to run what it posted.
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        HomeScreen.idle();
        assertEquals(0, banner.viewPager.getAdapter().getItemCount());
    }

    /**
     * A song list over MainActivity, its view never laid out (a row's bind reads hidden blanks as
     * numbers): its rows are only counted.
     */
    private static SongListFragment songList() {
        MainActivity activity = HomeScreen.launch();
        SongListFragment songs = new SongListFragment();
        songs.context = activity;
        // The binding is inflated but never attached to a window, so the rows are created and
        // counted but never laid out.
        songs.binding = FragmentSonglistBinding.inflate(activity.getLayoutInflater());
        return songs;
    }

    /** A song list answer of n rows: the rows sit under the key, inside an object under the key. */
    private static String answer(String key, int n) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            rows.add(Collections.singletonMap("n", i));
        }
        return new Gson().toJson(Collections.singletonMap(key, Collections.singletonMap(key, rows)));
    }

    @Test
    public void loadMoreInsertsItsRowsAndAFailedOneAsksForItsPageAgain() {
        SongListFragment songs = songList();
        // The loader runs synchronously on the test thread with 20 rows; the callback's third
        // argument is null here.
        new SongListLoader(new SongListRequestCallback(songs, songs.binding, null), answer(SongListRequestCallback.decodeKey(), 20), songs.binding).run();
        HomeScreen.idle();
        RecyclerView.Adapter<?> rows = songs.binding.rv.getAdapter();
        List<String> notified = new ArrayList<>();
        // The observer is registered after the first load, so it records only what the load-more
        // answer notifies.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                notified.add("inserted " + start + " " + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notified.add("changed " + start + " " + count);
            }
        });
        new MoreSongsRequestCallback(songs, songs.binding).onSuccess(answer(MoreSongsRequestCallback.decodeKey(), 10));
        // Exactly one notification: 10 rows inserted at position 20, after the 20 already shown,
        // with no change notification over the whole range.
        assertEquals(List.of("inserted 20 10"), notified);
        assertEquals(30, rows.getItemCount());

        // The load-more request fails (its address is a hidden blank).
        SongListFragment.onLoadMoreTrigger(songs, songs.binding, songs.binding.srl);
        HomeScreen.idle();
        // After the failure the page counter reads 1, so the next load-more asks for that same
        // page again.
        assertEquals(1, songs.page);
    }

    @Test
    public void songListAnswersWithoutTheirKeyChangeNoRows() {
        SongListFragment songs = songList();
        List<HashMap<String, Object>> shown = songs.getListmap();
        // Both an empty body and an empty object lack the key, and each is handed to both the
        // first-page loader and the load-more callback.
        for (String answer : new String[] {"", "{}"}) {
            new SongListLoader(new SongListRequestCallback(songs, songs.binding, null), answer, songs.binding).run();
            new MoreSongsRequestCallback(songs, songs.binding).onSuccess(answer);
        }
        HomeScreen.idle();
        // The same list object is still in place, so neither answer replaced it, and it is still
        // empty.
        assertSame(shown, songs.getListmap());
        assertTrue(shown.isEmpty());
    }
}
