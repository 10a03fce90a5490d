package com.dradeza.musicplayer.ui.playlist;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

/**
 * Forwards refresh and load-more events to static methods on the fragment, passing along the
 * binding captured at construction.
 */
public final class PlaylistFragmentListener implements PlaylistListeners.PlaylistEventListener, PlaylistListeners.LoadMoreListener {
    public final PlaylistFragment fragment;
    public final FragmentSonglistBinding binding;

    public PlaylistFragmentListener(PlaylistFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(PlaylistEvents.PlaylistEvent event) {
        PlaylistFragment.onRefresh(fragment, binding, event);
    }

    @Override
    public void onLoadMore(PlaylistEvents.PlaylistEvent event) {
        PlaylistFragment.onLoadMore(fragment, binding, event);
    }
}
