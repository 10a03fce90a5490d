/*
 * Passes the refresh layout's pull-to-refresh and load-more events on to the static onRefresh and
 * onLoadMore of SearchSongFragment. Each call hands over the fragment stored at construction and
 * the layout that raised the event.
 */
package com.dradeza.musicplayer.ui.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class SearchSongListener implements OnRefreshLoadMoreListener, OnLoadMoreListener {
	public final SearchSongFragment songFragment;

	public SearchSongListener(SearchSongFragment fragment) {
		songFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		SearchSongFragment.onRefresh(songFragment, refreshLayout);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		SearchSongFragment.onLoadMore(songFragment, refreshLayout);
	}
}
