package com.dradeza.musicplayer.ui.home;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

//实现两个列表事件接口的监听器，把事件连同Binding一起交给SongListFragment处理
public final class SongListActionListener implements OnItemActionListener, OnSelectionListener {

    public final SongListFragment fragment;
    public final FragmentSonglistBinding binding;

    public SongListActionListener(SongListFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onItemClick(SongEvent event) {
        SongListFragment.onRefreshTrigger(fragment, binding, event);
    }

    @Override
    public void onItemLongClick(SongEvent event) {
        SongListFragment.onLoadMoreTrigger(fragment, binding, event);
    }
}
