package com.dradeza.musicplayer.ui.bang;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import refreshapi.RefreshContainer;
import refreshlistener.RefreshListener;

public final class BangMenuListener implements Toolbar.OnMenuItemClickListener, RefreshListener {
    public final BangDetailFragment fragment;

    public BangMenuListener(BangDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return BangDetailFragment.onMenuItemSelected(this.fragment, menuItem);
    }

    @Override // refreshlistener.RefreshListener
    public final void onReloadRequested(RefreshContainer refreshLayout) {
        BangDetailFragment.reloadBangList(this.fragment, refreshLayout);
    }
}
