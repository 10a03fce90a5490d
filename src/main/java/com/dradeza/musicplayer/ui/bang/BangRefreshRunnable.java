/*
 * UI-thread step chosen by mode. 0 ends the pull-to-refresh as failed and 1 ends it as successful.
 * Any other value rebuilds the list adapter from the fragment's listmap and rewires the row and
 * button listeners. After a successful parse, BangDataLoader posts 1 and then 2.
 */
package com.dradeza.musicplayer.ui.bang;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.ui.bang.adapter.BanglistAdapter;

public final class BangRefreshRunnable implements Runnable {
    public final int mode;
    public final BangTaskCallback host;

    public BangRefreshRunnable(BangTaskCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                host.fragment.binding.srl.finishRefresh(false);
                break;
            }
            case 1: {
                host.fragment.binding.srl.finishRefresh(true);
                break;
            }
            default: {
                BangTaskCallback callback = host;
                BangDetailFragment fragment = callback.fragment;
                // The delayed transition has to start before the adapter is swapped, so that the
                // change to the RecyclerView animates.
                TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
                BangDetailFragment.setAdapter(fragment, new BanglistAdapter(BangDetailFragment.getListmap(fragment)));
                BangDetailFragment.getAdapter(fragment).setOnItemClickListener(new BangItemClickListener(callback));
                // A second instance is created here instead of reusing the one above. Both hold
                // the same host, so they behave alike.
                BangDetailFragment.getAdapter(fragment).setOnMoreClickListener(new BangItemClickListener(callback));
                fragment.binding.rv.setAdapter(BangDetailFragment.getAdapter(fragment));
                // The selectors 0 and 1 tell BangButtonClickListener which of the two buttons was
                // pressed.
                fragment.binding.button1.setOnClickListener(new BangButtonClickListener(callback, 0));
                fragment.binding.button2.setOnClickListener(new BangButtonClickListener(callback, 1));
                return;
            }
        }
    }
}
