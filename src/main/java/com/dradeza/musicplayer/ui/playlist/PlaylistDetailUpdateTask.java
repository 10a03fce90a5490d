/*
 * Performs one UI update on the playlist detail screen, chosen by action. 0 ends the refresh as
 * successful, 1 ends it as failed, and any other value rebuilds the list adapter and rewires both
 * buttons. It touches views, so PlaylistDetailCallback.onFailure posts it with action 1 to the UI
 * thread.
 */
package com.dradeza.musicplayer.ui.playlist;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;
import com.dradeza.musicplayer.ui.playlist.adapter.PlaylistAdapter;

public final class PlaylistDetailUpdateTask implements Runnable {
    public final int action;
    public final PlaylistDetailCallback callback;

    public PlaylistDetailUpdateTask(PlaylistDetailCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: // finish refresh with success
                ((FragmentSonglistDetailBinding) callback.fragment.binding).srl.finishRefresh(true);
                break;
            case 1: // finish refresh with failure
                ((FragmentSonglistDetailBinding) callback.fragment.binding).srl.finishRefresh(false);
                break;
            default: // update adapters and buttons
                // The transition starts before the adapter is swapped, so the list change animates
                // instead of jumping.
                TransitionManager.beginDelayedTransition(((FragmentSonglistDetailBinding) callback.fragment.binding).rv,
                        new AutoTransition());
                // The adapter is stored on the fragment first and read back through getAdapter, so
                // both listeners and the RecyclerView use that same instance.
                PlaylistDetailFragment.setAdapter(callback.fragment,
                        new PlaylistAdapter(PlaylistDetailFragment.getSongs(callback.fragment)));
                PlaylistDetailFragment.getAdapter(callback.fragment)
                        .setOnItemClickListener(new PlaylistItemClickListener(callback));
                PlaylistDetailFragment.getAdapter(callback.fragment)
                        .setOnMoreClickListener(new PlaylistItemClickListener(callback));
                ((FragmentSonglistDetailBinding) callback.fragment.binding).rv
                        .setAdapter(PlaylistDetailFragment.getAdapter(callback.fragment));
                ((FragmentSonglistDetailBinding) callback.fragment.binding).button1
                        .setOnClickListener(new PlaylistButtonClickListener(callback, 0));
                ((FragmentSonglistDetailBinding) callback.fragment.binding).button2
                        .setOnClickListener(new PlaylistButtonClickListener(callback, 1));
                break;
        }
    }
}
