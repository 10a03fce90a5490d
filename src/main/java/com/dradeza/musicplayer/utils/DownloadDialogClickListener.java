package com.dradeza.musicplayer.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's merged click listener of the download dialog. Kind 3: the
 * neutral button selects every song, or none once all are selected; 4: downloads the selected
 * songs and closes the dialog it is given.
 */
public final class DownloadDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DownloadDialogClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DownloadHelper helper = (DownloadHelper) owner;
        switch (kind) {
            case 3:
                helper.adapter.selectAllItems(helper.adapter.getSelectedItems().size() < helper.items.size());
                helper.updateSelectionCount();
                break;
            default:
                DownloadHelper.downloadSelection(helper);
                ((AlertDialog) target).dismiss();
                break;
        }
    }
}
