/*
 * Forwards the refresh layout's pull-to-refresh and load-more events to the static onRefresh and
 * onLoadMore of SearchSingerFragment. Each call passes the fragment given at construction together
 * with the layout that fired the event.
 */
package com.dradeza.musicplayer.ui.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class SearchSingerListener implements OnRefreshLoadMoreListener, OnLoadMoreListener {
	public final SearchSingerFragment singerFragment;

	public SearchSingerListener(SearchSingerFragment fragment) {
		singerFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		SearchSingerFragment.onRefresh(singerFragment, refreshLayout);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		SearchSingerFragment.onLoadMore(singerFragment, refreshLayout);
	}
}
