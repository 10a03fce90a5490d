/*
 * Routes the love-detail screen's toolbar menu clicks, list item clicks and per-item button clicks
 * to static handlers on LoveDetailFragment, passing along the fragment it was built with. One
 * instance can be registered as all three listener types.
 */
package com.dradeza.musicplayer.ui.home;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dradeza.musicplayer.base.ItemListener;
import com.dradeza.musicplayer.ui.home.adapter.HomeAdapterCallback;

import java.util.HashMap;

/**
 * LoveDetailFragment 的工具栏菜单与列表条目统一监听器。
 */
public final class LoveDetailListener implements Toolbar.OnMenuItemClickListener, ItemListener, HomeAdapterCallback {
    public final LoveDetailFragment fragment;

    public LoveDetailListener(LoveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The handler's boolean result tells the toolbar whether the click was consumed.
        return LoveDetailFragment.handleMenuItem(fragment, item);
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        // obj must be a HashMap, or the cast fails before the fragment is called.
        LoveDetailFragment.onItemClick(fragment, view, (HashMap<String, Object>) obj, i);
    }

    @Override
    public void onClick(View view, HashMap<String, Object> item, int position) {
        // The view, item and position are forwarded unchanged.
        LoveDetailFragment.onMoreClicked(fragment, view, item, position);
    }
}
