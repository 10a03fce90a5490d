package com.dradeza.musicplayer.ui.home;

import androidx.viewpager2.widget.ViewPager2;

import com.dradeza.musicplayer.MainActivity;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // Page i checks bottom menu item i, so pages and items must keep the same order and count.
        // This step is skipped when the fragment is detached.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).getBinding().bottomNav.getMenu().getItem(i).setChecked(true);
        }
    }
}
