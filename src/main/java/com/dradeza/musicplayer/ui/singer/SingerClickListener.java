/*
 * Opens a dialog over the singer detail fragment's current track list when a button is clicked,
 * reaching the fragment through the shared SingerDetailCallback; the int given at construction
 * picks which dialog.
 */
package com.dradeza.musicplayer.ui.singer;

import android.view.View;

import com.dradeza.musicplayer.utils.DownloadHelper;
import com.dradeza.musicplayer.utils.SelectDialogHelper;

public final class SingerClickListener implements View.OnClickListener {
    public final int action;
    public final SingerDetailCallback callback;

    public SingerClickListener(SingerDetailCallback callback, int i) {
        this.action = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SingerDetailCallback choiceClickListener = this.callback;
        // Only code 0 picks the selection dialog, and any other value, not just 1, falls to the
        // download dialog. Both read the list at click time, so they show whatever the fragment
        // holds then.
        switch (action) {
            case 0:
                choiceClickListener.getClass();
                SingerDetailFragment singerDetailFragment = choiceClickListener.fragment;
                new SelectDialogHelper(singerDetailFragment.context).showSelectDialog(SingerDetailFragment.getListmap(singerDetailFragment));
                return;
            default:
                choiceClickListener.getClass();
                SingerDetailFragment singerDetailFragment2 = choiceClickListener.fragment;
                new DownloadHelper(singerDetailFragment2.context, SingerDetailFragment.getListmap(singerDetailFragment2)).showDialog();
                return;
        }
    }
}
