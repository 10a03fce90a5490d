/*
 * Single listener for both pull-to-refresh and load-more on the playlist list screen. Each event
 * is forwarded, with the fragment and its binding, to a static handler on PlaylistFragment.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

public final class PlaylistFragmentListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final PlaylistFragment fragment;
    public final FragmentSonglistBinding binding;

    public PlaylistFragmentListener(PlaylistFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        PlaylistFragment.onRefresh(fragment, binding, event);
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        // Load-more uses the same fragment and binding given at construction as refresh does.
        PlaylistFragment.onLoadMore(fragment, binding, event);
    }
}
