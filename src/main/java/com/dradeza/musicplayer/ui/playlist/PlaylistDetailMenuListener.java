/*
 * Forwards toolbar menu clicks and pull-to-refresh on the detail screen to static handlers on
 * PlaylistDetailFragment, passing the fragment along.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class PlaylistDetailMenuListener implements Toolbar.OnMenuItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final PlaylistDetailFragment fragment;

    public PlaylistDetailMenuListener(PlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The handler's result tells the toolbar whether the click was handled.
        return PlaylistDetailFragment.onMenuItemClick(fragment, item);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        PlaylistDetailFragment.onListRefreshed(fragment, event);
    }
}
