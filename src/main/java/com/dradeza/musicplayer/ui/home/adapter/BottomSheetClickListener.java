/*
 * Routes a click to one of two static HomePlaylistAdapter handlers, chosen by the action code
 * fixed at construction; both handlers receive the stored dialog and the clicked view.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects dismissEditSheet; every other value, negatives included, falls through to
        // dismissBottomSheet.
        switch (action) {
            case 0: {
                HomePlaylistAdapter.dismissEditSheet(dialog, view);
                break;
            }
            default: {
                HomePlaylistAdapter.dismissBottomSheet(dialog, view);
                break;
            }
        }
    }
}
