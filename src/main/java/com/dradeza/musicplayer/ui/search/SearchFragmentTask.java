/*
 * Runnable that defers a SearchFragment step: mode 0 runs runInitViewTask, and every other mode
 * value, not only 1, runs runOptionsMenuTask.
 */
package com.dradeza.musicplayer.ui.search;

public final class SearchFragmentTask implements Runnable {
    public final int mode;
    public final SearchFragment fragment;

    public SearchFragmentTask(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:{
                SearchFragment.runInitViewTask(this.fragment);
                return;
            }
            default:{
                SearchFragment.runOptionsMenuTask(this.fragment);
            }
        }
    }
}
