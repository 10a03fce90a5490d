package com.dradeza.musicplayer.ui.search;

import listener.LoadMoreListener;
import listener.RefreshLoadMoreListener;
import refresh.RefreshLayout;

/**
 * Forwards the refresh and load-more events of the singer search list to the fragment's bridge
 * methods.
 */
public final class SslProtocols implements RefreshLoadMoreListener, LoadMoreListener {
	public final SearchSingerFragment singerFragment;

	public SslProtocols(SearchSingerFragment fragment) {
		singerFragment = fragment;
	}

	@Override
	public void onRefreshData(RefreshLayout refreshLayout) {
		SearchSingerFragment.onRefreshBridge(singerFragment, refreshLayout);
	}

	@Override
	public void onLoadMoreData(RefreshLayout refreshLayout) {
		SearchSingerFragment.onLoadMoreBridge(singerFragment, refreshLayout);
	}
}
