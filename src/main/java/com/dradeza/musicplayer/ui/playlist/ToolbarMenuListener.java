/*
 * Sends toolbar menu clicks and pull-to-refresh events to static handlers on
 * LovePlaylistDetailFragment, passing along the stored fragment. One instance can be registered
 * for both kinds of event.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener, OnRefreshListener {

    public final LovePlaylistDetailFragment fragment;

    public ToolbarMenuListener(LovePlaylistDetailFragment f) {
        fragment = f;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The handler's return value decides whether the menu click counts as handled.
        return LovePlaylistDetailFragment.onMenuItemClick(fragment, it);
    }

    @Override
    public final void onRefresh(RefreshLayout playlistEvent) {
        LovePlaylistDetailFragment.onRefresh(fragment, playlistEvent);
    }
}
