package com.dradeza.musicplayer.ui.singer;

import listener.LoadMoreListener;
import listener.RefreshListener;
import refresh.EmptyMarker;

/**
 * Forwards refresh and load-more events to the static SingerListFragment methods, passing
 * emptyMarker through unchanged.
 */
public final class SingerListCallback implements RefreshListener, LoadMoreListener {
    public final SingerListFragment fragment;

    public SingerListCallback(SingerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(EmptyMarker emptyMarker) {
        SingerListFragment.refreshSingerList(this.fragment, emptyMarker);
    }

    @Override
    public void onLoadMore(EmptyMarker emptyMarker) {
        SingerListFragment.loadMoreSingerList(this.fragment, emptyMarker);
    }
}
