/*
 * Ends srl's pull-to-refresh on whichever thread runs it, reporting failure only when Succ is 0;
 * SongListRequestCallback posts it to the UI thread with 0 on failure and 1 on success.
 */
package com.dradeza.musicplayer.ui.home;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

//结束srl的下拉刷新
//Succ为0时标记刷新失败，其他值标记刷新成功
public final class RefreshFinisher implements Runnable {

    public final int Succ;
    public final FragmentSonglistBinding binding;

    public RefreshFinisher(FragmentSonglistBinding binding, int Succ) {
        this.binding = binding;
        this.Succ = Succ;
    }

    @Override
    public final void run() {
        if(Succ != 0){
            binding.srl.finishRefresh(true);
        }
        else{
            binding.srl.finishRefresh(false);
        }
    }
}
