/*
 * Handles clicks on the two buttons of the playlist detail screen. Action 0 opens a selection
 * dialog over the fragment's songs, and any other value opens the download dialog for them.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.View;

import com.dradeza.musicplayer.utils.DownloadHelper;
import com.dradeza.musicplayer.utils.SelectDialogHelper;

public final class PlaylistButtonClickListener implements View.OnClickListener {
    public final int action;
    public final PlaylistDetailCallback callback;

    public PlaylistButtonClickListener(PlaylistDetailCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The song list is read at click time, not when the listener is created, so a list
        // reloaded after wiring is still the one used.
        switch (action) {
            case 0: // show select dialog
                new SelectDialogHelper(callback.fragment.context)
                        .showSelectDialog(PlaylistDetailFragment.getSongs(callback.fragment));
                break;
            default: // download helper
                new DownloadHelper(callback.fragment.context,
                        PlaylistDetailFragment.getSongs(callback.fragment)).showDialog();
                break;
        }
    }
}
