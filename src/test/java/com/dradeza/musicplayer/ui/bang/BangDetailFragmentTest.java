/*
 * Drives the chart detail screen through the ScreenHost rule, which starts MainActivity and
 * records each screen's refresh states. Each test opens a chart through the navigation action with
 * a title argument and waits for the first refresh to finish. It then feeds responses built by
 * chart() straight to BangTaskCallback. The tests check the header, that a refresh replaces the
 * list and queue, how a recycled top row looks, and the song menu.
 */
package com.dradeza.musicplayer.ui.bang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemBanglistBinding;
import com.dradeza.musicplayer.ui.bang.adapter.BanglistAdapter;
import com.dradeza.musicplayer.ui.ScreenHost;
import com.dradeza.musicplayer.utils.ShareHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


@RunWith(RobolectricTestRunner.class)
public class BangDetailFragmentTest {
    /**
     * The rule's before() runs before every test, so each test gets a fresh activity and a new
     * refresh recorder.
     */
    @Rule
    public final ScreenHost screens = new ScreenHost();

    /** Opens a chart as the home chart list does; its arguments are put under hidden (blank) keys. */
    private BangDetailFragment openChart() {
        // The only argument is the chart title; the header and toolbar show it.
        Bundle args = new Bundle();
        args.putString(BangDetailFragment.stringDecrypt("", 8), "Chart A");
        // openAndRefresh returns only after the screen's refresh layout has gone through
        // Refreshing and back to None.
        return screens.openAndRefresh(R.id.action_bangListFragment_to_playlistFragment, args);
    }

    /** A chart response: every key the handler and the song menu read is a hidden blank. */
    private static String chart(String... names) {
        // Every row holds the name under three keys, so whichever of them the code reads, it gets
        // the name.
        List<Map<String, String>> rows = new ArrayList<>();
        for (String name : names) {
            HashMap<String, String> row = new HashMap<>();
            row.put(ShareHelper.decryptString("08313236"), name);
            row.put(ShareHelper.decryptString("072d38232439"), name);
            row.put(BangTaskCallback.decryptString(""), name);
            rows.add(row);
        }
        // The rows are nested under a single top-level key and turned into JSON with Gson.
        return ScreenHost.json(Map.of(BangTaskCallback.decryptString("4b534d5141444e514c"), rows));
    }

    /**
     * Reads each row's value under the key the handler uses, so a list can be compared with the
     * names sent in.
     */
    private static List<Object> column(List<HashMap<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        rows.forEach(row -> out.add(row.get(BangTaskCallback.decryptString(""))));
        return out;
    }

    @Test
    public void aChartOpensWithItsHeaderAndEndsItsFailedRequest() {
        BangDetailFragment chart = openChart();
        // The header and the toolbar both show the title argument.
        assertEquals("Chart A", chart.binding.title.getText().toString());
        assertEquals("Chart A", chart.binding.toolbar.getTitle().toString());
        // No response reached the screen, so it never set an adapter on the list.
        assertNull(chart.binding.rv.getAdapter());
    }

    @Test
    public void aRefreshReplacesTheListAndQueueThatARowTapPlays() {
        BangDetailFragment chart = openChart();
        // Both callbacks below share this single-thread executor.
        ExecutorService parser = Executors.newSingleThreadExecutor();
        new BangTaskCallback(chart, parser).onSuccess(chart("t1", "t2"));
        // The list is filled asynchronously, so the test waits for the adapter and its two rows.
        ScreenHost.until(() -> chart.binding.rv.getAdapter() != null && chart.binding.rv.getAdapter().getItemCount() == 2);
        new BangTaskCallback(chart, parser).onSuccess(chart("t3"));
        // The second response has one row, so a count of 1 means the list was replaced, not added
        // to.
        ScreenHost.until(() -> chart.binding.rv.getAdapter().getItemCount() == 1);
        // Both the shown list and the data that a row tap plays hold only t3.
        assertEquals(List.of("t3"), column(BangDetailFragment.getListmap(chart)));
        assertEquals(List.of("t3"), column(BangDetailFragment.getData(chart)));

        // Tapping row 0 must make the one-row data the queue, with index 0, and send play.
        ScreenHost.tapPlays(chart.binding.rv, 0, BangDetailFragment.getData(chart));
    }

    @Test
    public void aRowRecycledToATopPositionShowsItsMedalAndNoRankNumber() {
        BangDetailFragment chart = openChart();
        // Four rows are sent, so positions 0 and 3 both exist.
        new BangTaskCallback(chart, Executors.newSingleThreadExecutor()).onSuccess(chart("t1", "t2", "t3", "t4"));
        ScreenHost.until(() -> chart.binding.rv.getAdapter() != null);
        // A row view shows the fourth row; the list scrolls back up and RecyclerView rebinds it
        // to the first.
        BanglistAdapter adapter = BangDetailFragment.getAdapter(chart);
        // A holder is created by hand, so no RecyclerView recycling is needed to bind it twice.
        BaseAdapter.BindingHolder row = adapter.onCreateViewHolder(chart.binding.rv, 0);
        adapter.onBindViewHolder(row, 3);
        adapter.onBindViewHolder(row, 0);
        ItemBanglistBinding views = (ItemBanglistBinding) row.binding;
        // After binding to position 0, the medal image is visible and the rank text is empty, even
        // though the holder was first bound to position 3.
        assertEquals(View.VISIBLE, views.image.getVisibility());
        assertEquals("", views.text.getText().toString());
    }

    @Test
    public void theSongMenuAddsToALocalPlaylistAndStartsDownloadAndShare() {
        BangDetailFragment chart = openChart();
        new BangTaskCallback(chart, Executors.newSingleThreadExecutor()).onSuccess(chart("t1"));
        // The menu is run on the only row, position 0.
        ScreenHost.until(() -> chart.binding.rv.getAdapter() != null);
        // Id, title and artist are all read through the same blank key.
        ScreenHost.checkSongMenu(chart.binding.rv, 0, "t1", "t1", "t1");
    }
}
