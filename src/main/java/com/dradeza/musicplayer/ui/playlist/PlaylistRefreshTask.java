/*
 * Performs one of three UI updates on the love playlist detail screen, reached through the owner
 * callback. It either ends pull-to-refresh as a success, ends it as a failure, or rebuilds the
 * song list adapter. Any type other than 0 or 1 rebuilds the adapter.
 */
package com.dradeza.musicplayer.ui.playlist;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.ui.playlist.adapter.PlaylistAdapter;
import com.dradeza.musicplayer.OwnerClickListener;

public final class PlaylistRefreshTask implements Runnable {
    public final int type;
    public final LovePlaylistCallback owner;

    public PlaylistRefreshTask(LovePlaylistCallback h, int type) {
        this.type = type;
        this.owner = h;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ((FragmentBangDetailBinding) owner.fragment.binding).srl.finishRefresh(true);
                break;
            }
            case 1: {
                ((FragmentBangDetailBinding) owner.fragment.binding).srl.finishRefresh(false);
                break;
            }
            default: {
                LovePlaylistDetailFragment fragment = owner.fragment;
                // The delayed transition starts before the adapter swap, so the layout change that
                // follows is animated.
                TransitionManager.beginDelayedTransition(((FragmentBangDetailBinding) fragment.binding).rv, new AutoTransition());
                // A new adapter is built from the fragment's current list. Item clicks and more
                // clicks each get their own PlaylistItemCallback wrapping the same owner.
                LovePlaylistDetailFragment.setAdapter(fragment, new PlaylistAdapter(LovePlaylistDetailFragment.getListmap(fragment)));
                LovePlaylistDetailFragment.getAdapter(fragment).setOnItemClickListener(
                        new PlaylistItemCallback(owner));
                LovePlaylistDetailFragment.getAdapter(fragment).setOnMoreClickListener(
                        new PlaylistItemCallback(owner));
                ((FragmentBangDetailBinding) fragment.binding).rv.setAdapter(LovePlaylistDetailFragment.getAdapter(fragment));
                ((FragmentBangDetailBinding) fragment.binding).button2.setOnClickListener(
                        new OwnerClickListener(8, owner));
                break;
            }
        }
    }
}
