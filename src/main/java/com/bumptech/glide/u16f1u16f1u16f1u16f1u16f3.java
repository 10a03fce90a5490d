package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * The app's merged listener (not Glide's). Kind 9: the recommend page's load-more; the page has
 * no further pages, so the load-more just finishes.
 */
public final class u16f1u16f1u16f1u16f1u16f3 implements OnLoadMoreListener {
    public final int kind;

    public u16f1u16f1u16f1u16f1u16f3(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
