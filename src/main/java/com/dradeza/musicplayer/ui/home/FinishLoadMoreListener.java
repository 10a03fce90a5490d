package com.dradeza.musicplayer.ui.home;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * The app's merged listener. Kind 9: the recommend page's load-more; the page has
 * no further pages, so the load-more just finishes.
 */
public final class FinishLoadMoreListener implements OnLoadMoreListener {
    public final int kind;

    public FinishLoadMoreListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
