/*
 * Runnable run on the UI thread for the singer detail callbacks, with its mode selecting one of
 * three actions on the fragment. Modes 0 and 1 end the pull-to-refresh with failure or success.
 * Any other mode builds a fresh adapter from the fragment's song list, wires the item, more and
 * two button listeners, and then requests the singer info.
 */
package com.dradeza.musicplayer.ui.singer;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;
import com.dradeza.musicplayer.ui.singer.adapter.SingerlistAdapter;

public final class SingerDetailUiUpdater implements Runnable {

    public final SingerDetailCallback owner;
    public final int mode;

    public SingerDetailUiUpdater(SingerDetailCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SingerDetailCallback owner;
        // 0：刷新失败，1：刷新成功，其他：绑定列表
        switch (mode) {
            case 0:
                owner = this.owner;
                {
                    FragmentSingerDetailBinding binding =
                            owner.fragment.binding;
                    // Passing false marks the refresh as unsuccessful when the layout stops
                    // refreshing.
                    binding.srl.finishRefresh(false);
                    return;
                }
            case 1:
                owner = this.owner;
                {
                    FragmentSingerDetailBinding binding =
                            owner.fragment.binding;
                    binding.srl.finishRefresh(true);
                    return;
                }
            default:
                owner = this.owner;
                {
                    SingerDetailFragment fragment = owner.fragment;
                    TransitionManager.beginDelayedTransition(
                            ((FragmentSingerDetailBinding) fragment.binding).rv, new AutoTransition()
                    );
                    // A new adapter is created on every bind, so the click listeners are set again
                    // each time. Item clicks and more clicks each get their own
                    // SingerItemClickListener for the same owner.
                    SingerDetailFragment.setAdapter(fragment, new SingerlistAdapter(SingerDetailFragment.getListmap(fragment)));
                    SingerDetailFragment.getAdapter(fragment).setOnItemClickListener(new SingerItemClickListener(owner));
                    SingerDetailFragment.getAdapter(fragment).setOnMoreClickListener(new SingerItemClickListener(owner));
                    ((FragmentSingerDetailBinding) fragment.binding).rv.setAdapter(SingerDetailFragment.getAdapter(fragment));
                    int index = 0;
                    ((FragmentSingerDetailBinding) fragment.binding).button1.setOnClickListener(new SingerClickListener(owner, index));
                    index = 1;
                    ((FragmentSingerDetailBinding) fragment.binding).button2.setOnClickListener(new SingerClickListener(owner, index));
                    // The singer info request is issued only after the list and buttons are wired.
                    SingerDetailFragment.callGetSingerInfo(fragment, SingerDetailFragment.getId(fragment));
                }
                break;
        }
    }
}
