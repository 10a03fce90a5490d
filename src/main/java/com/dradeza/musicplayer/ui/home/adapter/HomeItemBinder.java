/*
 * Supplies tab labels to a TabLayoutMediator, which calls onConfigureTab with each tab's position;
 * the label is then chosen from items according to type.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets tab titles: type 0 delegates to HomeBannerAdapter, any other type uses the item text directly.
 */
public   final class HomeItemBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final int type;
    /**
     * Read by tab position, so it must hold at least as many entries as the mediator creates tabs.
     */
    public final ArrayList items;

    public HomeItemBinder(ArrayList items, int type) {
        this.type = type;
        this.items = items;

    }
    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        switch (type) {
            case 0:
                HomeBannerAdapter.setTabTitle((ArrayList) items, tabItem, position);
                break;

            default: {
                // A non-CharSequence entry fails this cast with ClassCastException.
                tabItem.setText((CharSequence) items.get(position));
            }
        }
    }
}
