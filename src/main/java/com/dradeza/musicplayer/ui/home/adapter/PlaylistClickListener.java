/*
 * Dispatches a click to a static HomePlaylistAdapter method chosen by the type code: 0 goes to
 * showNewPlaylistSheet, any other value to reloadAndShowSheet, each receiving the stored adapter
 * and the clicked view.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int type;
    public final HomePlaylistAdapter adapter;

    public PlaylistClickListener(HomePlaylistAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                HomePlaylistAdapter.showNewPlaylistSheet(adapter, view);
                break;
            }
            default: {
                HomePlaylistAdapter.reloadAndShowSheet(adapter, view);
                break;
            }
        }
    }
}
