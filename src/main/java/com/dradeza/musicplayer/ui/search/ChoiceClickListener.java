package com.dradeza.musicplayer.ui.search;

import listener.LoadMoreListener;
import listener.RefreshLoadMoreListener;
import refresh.RefreshLayout;

/**
 * Routes the refresh and load-more events of the song search list to the fragment's bridge
 * methods.
 */
public final class ChoiceClickListener implements RefreshLoadMoreListener, LoadMoreListener {
	public final SearchSongFragment songFragment;

	public ChoiceClickListener(SearchSongFragment fragment) {
		songFragment = fragment;
	}

	@Override
	public void onRefreshData(RefreshLayout refreshLayout) {
		SearchSongFragment.onRefreshBridge(songFragment, refreshLayout);
	}

	@Override
	public void onLoadMoreData(RefreshLayout refreshLayout) {
		SearchSongFragment.onLoadMoreBridge(songFragment, refreshLayout);
	}
}
