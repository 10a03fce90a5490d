/*
 * One listener object serves both the toolbar menu and the pull-to-refresh layout of the singer
 * detail screen. It forwards each event unchanged to static entry points on SingerDetailFragment,
 * where the fragment's private logic handles it.
 */
package com.dradeza.musicplayer.ui.singer;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SingerDetailToolbarListener implements Toolbar.OnMenuItemClickListener, OnRefreshListener {

    public final SingerDetailFragment fragment;

    public SingerDetailToolbarListener(SingerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return SingerDetailFragment.onMenuItemClick(this.fragment, item);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SingerDetailFragment.refreshMusicList(this.fragment, refreshLayout);
    }
}
