/*
 * Forwards the refresh layout's pull-to-refresh and load-more events to SearchPlaylistFragment's
 * static onRefresh and onLoadMore, passing along the held fragment and the layout that fired, so
 * one instance can serve as both listeners.
 */
package com.dradeza.musicplayer.ui.search;

public final class SearchPlaylistCallbacks implements com.scwang.smart.refresh.layout.listener.OnRefreshListener,
		com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
	public final SearchPlaylistFragment playlistFragment;

	public SearchPlaylistCallbacks(SearchPlaylistFragment fragment) {
		this.playlistFragment = fragment;
	}

	@Override
	public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		SearchPlaylistFragment.onRefresh(playlistFragment, refreshLayout);
	}

	@Override
	public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		SearchPlaylistFragment.onLoadMore(playlistFragment, refreshLayout);
	}
}
