/*
 * Runs setup once an AlertDialog becomes visible, dispatching on a mode integer to one of three
 * handlers. The untyped activity and text fields are cast per mode: a StartActivity with a String
 * array, a SearchFragment with a Chip, or a FragmentActivity with a String. The three-argument
 * constructor fixes the mode at 2.
 */
package com.dradeza.musicplayer;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.dradeza.musicplayer.ui.search.ClickActionListener;
import com.dradeza.musicplayer.ui.search.SearchFragment;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Object activity;
    public final Object text;

    /**
     * Callers must pair the mode with matching object types; a mismatch only fails, with
     * ClassCastException, when the dialog is shown.
     */
    public AlertDialogShowListener(Object obj, AlertDialog alertDialog, Object obj2, int i) {
        this.mode = i;
        this.activity = obj;
        this.dialog = alertDialog;
        this.text = obj2;
    }

    public AlertDialogShowListener(AlertDialog alertDialog, FragmentActivity fragmentActivity, String str) {
        this.mode = 2;
        this.dialog = alertDialog;
        this.activity = fragmentActivity;
        this.text = str;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Any mode other than 0 or 1 reaches the default branch, which expects activity to be a
        // FragmentActivity and text a String.
        switch (this.mode) {
            case 0:
                StartActivity.bindSwitchUrlButtons((StartActivity) this.activity, this.dialog, (String[]) this.text, dialogInterface);
                return;
            case 1:
                SearchFragment.onChipDialogShown(
                        (SearchFragment) this.activity,
                        this.dialog, (Chip) this.text, dialogInterface);
                return;
            default:
                AlertDialog alertDialog = this.dialog;
                // getButton returns null before the dialog is shown, which is why this runs in
                // onShow. Setting plain click
                // listeners replaces the default handling, so the dialog no longer dismisses by
                // itself on these clicks.
                View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new ClickActionListener(
                        alertDialog, (FragmentActivity) this.activity, (String) this.text));
                // The negative button gets a DialogButtonClickListener in mode 6 that holds only
                // the dialog, while the positive one also receives the activity and text.
                negativeButton.setOnClickListener(new DialogButtonClickListener(alertDialog, 6));
                return;
        }
    }
}
