/*
 * Routes a list item click to HomePlaylistAdapter, choosing the handler by the type code fixed at
 * construction and casting the clicked item to whatever that handler takes.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import com.dradeza.musicplayer.base.ItemListener;
import com.dradeza.musicplayer.utils.favorites.Playlist;

import java.util.HashMap;

public final class PlaylistItemClickListener implements ItemListener<Object> {
    public final int type;
    public final HomePlaylistAdapter adapter;

    public PlaylistItemClickListener(HomePlaylistAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(View view, Object data, int position) {
        switch (type) {
            case 0: {
                // Type 0 expects the item to be a Playlist; any other item type throws
                // ClassCastException here.
                HomePlaylistAdapter.handlePlaylistClick(adapter, view, (Playlist) data, position);
                break;
            }
            default: {
                // Every other type code expects a HashMap item and passes it with its position to
                // showRemoveDialog.
                HomePlaylistAdapter.showRemoveDialog(adapter, view, (HashMap) data, position);
                break;
            }
        }
    }
}
