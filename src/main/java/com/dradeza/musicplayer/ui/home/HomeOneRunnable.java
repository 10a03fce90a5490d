/*
 * Runs a deferred action on a HomeOneFragment chosen by partId. With 0 it clears the animating
 * state, with 1 or 2 it loads the second or third section, and with any other value it loads the
 * first.
 */
package com.dradeza.musicplayer.ui.home;

/**
 * 按 partId 在 HomeOneFragment 上执行对应的任务。
 */
public final class HomeOneRunnable implements Runnable {
    public final int partId;
    public final HomeOneFragment fragment;

    public HomeOneRunnable(HomeOneFragment fragment, int partId) {
        this.partId = partId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (partId) {
            case 0:
                HomeOneFragment.clearAnimating(fragment);
                return;
            case 1:
                HomeOneFragment.loadSection2(fragment);
                return;
            case 2:
                HomeOneFragment.loadSection3(fragment);
                return;
            // Any id other than 0, 1 or 2, negatives included, loads the first section.
            default:
                HomeOneFragment.loadSection1(fragment);
                return;
        }
    }
}
