/*
 * Passes the refresh layout's pull-to-refresh and load-more events to static handlers on
 * SingerListFragment, along with the fragment it was built with and the layout that fired, so one
 * instance can serve as both listeners.
 */
package com.dradeza.musicplayer.ui.singer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SingerListCallback implements OnRefreshListener, OnLoadMoreListener {
    public final SingerListFragment fragment;

    public SingerListCallback(SingerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout emptyMarker) {
        SingerListFragment.onRefresh(this.fragment, emptyMarker);
    }

    @Override
    public void onLoadMore(RefreshLayout emptyMarker) {
        SingerListFragment.onLoadMore(this.fragment, emptyMarker);
    }
}
