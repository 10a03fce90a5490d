/*
 * Handles a tap on one of the bang detail page's two buttons. Action 0 opens a selection dialog
 * over the fragment's list, and any other action opens the download dialog over the same list.
 */
package com.dradeza.musicplayer.ui.bang;

import android.view.View;

import com.dradeza.musicplayer.utils.DownloadHelper;
import com.dradeza.musicplayer.utils.SelectDialogHelper;

public final class BangButtonClickListener implements View.OnClickListener {
    public final int action;
    public final BangTaskCallback callback;

    public BangButtonClickListener(BangTaskCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the fragment's list at the moment of the click, so the dialog gets
        // whatever the fragment holds then.
        switch (action) {
            case 0 -> {
                BangTaskCallback callback = this.callback;
                BangDetailFragment fragment = callback.fragment;
                new SelectDialogHelper(fragment.context).showSelectDialog(BangDetailFragment.getListmap(fragment));
            }
            default -> {
                BangTaskCallback callback = this.callback;
                BangDetailFragment fragment = callback.fragment;
                new DownloadHelper(fragment.context, BangDetailFragment.getListmap(fragment)).showDialog();
            }
        }
    }
}
