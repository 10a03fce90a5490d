package com.dradeza.musicplayer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.databinding.ItemHomeThreeBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeTwoAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void bottomNavigationTurnsTheThreeHomePages() {
        MainActivity activity = HomeScreen.launch();
        ViewPager2 pager = ((HomeFragment) HomeScreen.current(activity)).binding.viewPager;
        assertEquals(3, pager.getAdapter().getItemCount());
        Menu items = activity.getBinding().bottomNav.getMenu();
        assertEquals(3, items.size());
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
        answer.put(HomeTwoLoadCallback.decodeString(), groups);
        return new Gson().toJson(answer);
    }

    private static String title(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        HomeScreen.idle();
        return ItemHomeThreeBinding.bind(rows.findViewHolderForAdapterPosition(position).itemView).title.getText().toString();
    }

    @Test
    public void categoriesDropTheEighthAndFirstGroupFromEightOn() {
        MainActivity activity = HomeScreen.launch();
        HomeScreen.tap(activity, activity.getBinding().bottomNav.getMenu().getItem(1).getItemId());
        HomeTwoFragment categories = HomeScreen.page(activity, HomeTwoFragment.class);

        new HomeTwoLoadCallback(categories).onSuccess(groups(10));
        HomeScreen.idle();
        RecyclerView rows = categories.binding.rv;
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(title(rows, 0).contains("group1"));
        assertTrue(title(rows, 5).contains("group6"));
        assertTrue(title(rows, 6).contains("group8"));

        new HomeTwoLoadCallback(categories).onSuccess(groups(7));
        HomeScreen.idle();
        assertEquals(7, categories.binding.rv.getAdapter().getItemCount());
        assertTrue(title(categories.binding.rv, 0).contains("group0"));
    }
}
