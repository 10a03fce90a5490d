package com.dradeza.musicplayer.ui.search;

public final class SearchPlaylistCallbacks implements RefreshListeners.OnRefreshListener,
		RefreshListeners.OnLoadMoreListener {
	public final SearchPlaylistFragment playlistFragment;

	public SearchPlaylistCallbacks(SearchPlaylistFragment fragment) {
		this.playlistFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshApi.RefreshLayout refreshLayout) {
		SearchPlaylistFragment.onRefresh(playlistFragment, refreshLayout);
	}

	@Override
	public void onLoadMore(RefreshApi.RefreshLayout refreshLayout) {
		SearchPlaylistFragment.onLoadMore(playlistFragment, refreshLayout);
	}
}
