/*
 * A single object serves as both the toolbar menu-click listener and the pull-to-refresh listener
 * of BangDetailFragment. It forwards each event to the fragment's static handlers: menu clicks go
 * to onMenuItemSelected and refreshes go to reloadBangList.
 */
package com.dradeza.musicplayer.ui.bang;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BangMenuListener implements Toolbar.OnMenuItemClickListener, OnRefreshListener {
    public final BangDetailFragment fragment;

    public BangMenuListener(BangDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return BangDetailFragment.onMenuItemSelected(this.fragment, menuItem);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        BangDetailFragment.reloadBangList(this.fragment, refreshLayout);
    }
}
