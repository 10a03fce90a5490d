/*
 * Applies banner data on the UI thread: the list holds the pages and titles holds their labels,
 * both built by HomeDataTask. Both lists are raw ArrayLists, so their element types are only
 * checked where ViewPager2Adapter and the tab binder use them.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Runs on the UI thread. Type 0 installs the banner pager for a HomeBannerCallback owner, and any
 * other type goes to HomeBannerAdapter.setUpBannerPager.
 */
public final class HomeUiUpdateTask implements Runnable {
    public final int type;
    public final Object owner;
    /**
     * For type 0 these are the page fragments, in the same order as titles.
     */
    public final ArrayList list;
    public final ItemHomeBannerBinding binding;
    public final ArrayList titles;

    public HomeUiUpdateTask(Object owner, ArrayList list, ItemHomeBannerBinding binding, ArrayList titles, int type) {
        this.type = type;
        this.owner = owner;
        this.list = list;
        this.binding = binding;
        this.titles = titles;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                HomeBannerCallback cb = (HomeBannerCallback) owner;
                HomeOneAdapter adapter = cb.adapter;
                // The transition on the home RecyclerView animates the row growing once the pager
                // gets content.
                TransitionManager.beginDelayedTransition(
                        adapter.fragmentHomeBinding.rv,
                        new AutoTransition()
                );
                // FragmentManager.findFragment walks up from the home root view to its owning
                // Fragment and throws IllegalStateException if the view belongs to none.
                ViewPager2Adapter viewPagerAdapter = new ViewPager2Adapter(
                        FragmentManager.<Fragment>findFragment(adapter.fragmentHomeBinding.getRoot()),
                        list
                );
                ItemHomeBannerBinding currentBinding = this.binding;
                // The limit equals the page count, so every page stays created. ViewPager2 takes no
                // limit below 1, so an empty list gives 1.
                currentBinding.viewPager.setOffscreenPageLimit(Math.max(1, list.size()));
                currentBinding.viewPager.setAdapter(viewPagerAdapter);
                // Swiping is turned off, so pages change only through the tab bar that
                // TabLayoutMediator links to the pager.
                currentBinding.viewPager.setUserInputEnabled(false);
                // attach has to follow setAdapter, because TabLayoutMediator throws if the pager
                // has no adapter when it attaches; it then creates one tab per page.
                new TabLayoutMediator(
                        currentBinding.tab,
                        currentBinding.viewPager,
                        new HomeItemBinder(this.titles, 1)
                ).attach();
                break;
            }
            default:
                // Every type other than 0 expects the owner to be a HomeBannerAdapter and passes
                // all the stored data to it unchanged.
                HomeBannerAdapter.setUpBannerPager(
                        (HomeBannerAdapter) this.owner,
                        this.list,
                        this.binding,
                        this.titles
                );
                break;
        }
    }
}
