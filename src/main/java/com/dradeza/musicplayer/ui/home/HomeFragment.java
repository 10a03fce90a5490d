/*
 * Hosts the three home pages in a ViewPager2 with swiping turned off, so pages change only through
 * the activity's bottom navigation. onInitView removes child fragments left over from a previous
 * view and builds fresh pages. It also wires the search bar, where a tap opens search and the
 * download menu item opens DownloadActivity. It then installs the bottom navigation listener and
 * registers the page-change callback. onResume shows the bottom bar again, and onDestroyView
 * detaches the listener that onInitView set.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentHomeBinding;
import com.dradeza.musicplayer.ui.home.adapter.ViewPager2Adapter;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    @Override
    public void lazyLoad() {

    }

    /**
     * Replaced with a new list on every onInitView, so each view gets its own page instances.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created once per fragment instance and registered on the pager of each new view.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new HomePageChangeCallback(this);

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity;
        if ((activity = getActivity()) instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity;
        if ((activity = getActivity()) instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bar is shown again each time this screen returns to the foreground, whatever state
        // the activity left it in.
        showBottomNavigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity's bottom navigation outlives this view: its listener, set again by
        // onInitView, lets go of this view's binding.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBinding().bottomNav.setOnItemSelectedListener(null);
        }
    }

    // 首页
    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeBinding binding, FragmentActivity activity) {
        // 上一个视图的页面仍在子 FragmentManager 中，先移除，避免页面堆积
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        // Pages from the previous view are still attached to the child FragmentManager; without
        // this removal, the new adapter would add pages on top of them.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            removal.remove(page);
        }
        // commitNow removes the pages synchronously, so the removal finishes before the new
        // adapter attaches its pages.
        removal.commitNow();
        fragments = new ArrayList<>();
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // The limit equals the page count (3), so every page stays created and switching tabs
        // never rebuilds one.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(viewPager2Adapter);
        binding.viewPager.setUserInputEnabled(false);
        // The pager does not save or restore its own state, so a restored position cannot clash
        // with the freshly built pages.
        binding.viewPager.setSaveEnabled(false);

        // 菜单中的下载按钮打开下载界面
        binding.searchBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_download) {
                startActivity(new Intent(context, DownloadActivity.class));
            }

            // Returning false reports the menu click as not consumed, including for the download
            // item.
            return false;
        });

        binding.searchBar.setOnClickListener(HomeFragment::navigateToSearch);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBinding().bottomNav.setOnItemSelectedListener(item -> handleBottomNavSelected(this, binding, item));
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    public static void navigateToSearch(View view) {
        // Navigates to the destination given by this raw resource id from the tapped view's
        // NavController.
        Navigation.findNavController(view).navigate(2131231011);
    }

    /**
     * Switches pages only while the nav host's current destination is a HomeFragment. The three
     * item ids map to pages 0, 1 and 2; for example, item 2131231016 selects page 1, and any other
     * id leaves the page as it is. The method always returns true, so the bottom bar marks the
     * tapped item as selected even when no page changes.
     */
    public static boolean handleBottomNavSelected(HomeFragment fragment, FragmentHomeBinding binding, MenuItem item) {
                // 仅当当前显示的是首页时切换 ViewPager 页面
                NavHostFragment navHostFragment = (NavHostFragment) fragment.context.getSupportFragmentManager().findFragmentById(2131231143);
                // The primary navigation fragment is the nav host's current destination; a missing
                // host yields null, and nothing changes.
                Fragment currentFragment = navHostFragment != null ? navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() : null;
                if (currentFragment instanceof HomeFragment) {
                    int itemId = item.getItemId();
                    if (itemId == 2131231014) {
                        binding.viewPager.setCurrentItem(0);
                    } else if (itemId == 2131231016) {
                        binding.viewPager.setCurrentItem(1);
                    } else if (itemId == 2131231015) {
                        binding.viewPager.setCurrentItem(2);
                    }
                }
                return true;
    }

}
