/*
 * Runs work once an AlertDialog is shown. Mode 0 defers to SearchFragment.onOptionsDialogShow. Any
 * other mode treats target as a DownloadHelper and puts a mode-4 DownloadDialogClickListener on
 * the positive button. The button is fetched in onShow because AlertDialog creates its buttons
 * when it is shown, and a listener set directly on the button replaces the default
 * dismiss-on-click.
 */
package com.dradeza.musicplayer.ui.search;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dradeza.musicplayer.utils.DownloadHelper;

import java.util.Objects;
import com.dradeza.musicplayer.utils.DownloadDialogClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object target;
    public final AlertDialog dialog;

    public DialogShowListener(Object object, AlertDialog alertDialog, int n) {
        this.mode = n;
        this.target = object;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:{
                SearchFragment.onOptionsDialogShow((SearchFragment)this.target, this.dialog, dialogInterface);
                return;
            }
        }
        DownloadHelper downloadHelper = (DownloadHelper)this.target;
        Objects.requireNonNull(downloadHelper);
        AlertDialog alertDialog = this.dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DownloadDialogClickListener(4, downloadHelper, alertDialog));
    }
}
