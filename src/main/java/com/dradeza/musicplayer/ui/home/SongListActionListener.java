/*
 * Forwards srl's pull-to-refresh and load-more events to SongListFragment's static handlers,
 * together with the fragment and binding it was built with and the RefreshLayout that fired. It
 * keeps no state of its own, so one instance can serve as both listeners.
 */
package com.dradeza.musicplayer.ui.home;

import androidx.annotation.NonNull;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

//实现两个列表事件接口的监听器，把事件连同Binding一起交给SongListFragment处理
public final class SongListActionListener implements OnRefreshListener, OnLoadMoreListener {

    public final SongListFragment fragment;
    public final FragmentSonglistBinding binding;

    public SongListActionListener(SongListFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        SongListFragment.onRefreshTrigger(fragment, binding, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        SongListFragment.onLoadMoreTrigger(fragment, binding, event);
    }
}
