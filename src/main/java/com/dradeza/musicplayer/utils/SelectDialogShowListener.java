/*
 * Wires the select dialog's positive and neutral buttons when it appears, giving each its own
 * ToolbarClickListener. The positive handler receives the dialog, adapter and item list with mode
 * 1; the neutral one receives the adapter and both button views with mode 2.
 */
package com.dradeza.musicplayer.utils;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dradeza.musicplayer.ToolbarClickListener;
import com.dradeza.musicplayer.adapter.BangSelectListAdapter;

import java.util.ArrayList;

public final class SelectDialogShowListener implements DialogInterface.OnShowListener {
    public final SelectDialogHelper owner;
    public final AlertDialog dialog;
    public final BangSelectListAdapter adapter;
    public final ArrayList items;

    public SelectDialogShowListener(SelectDialogHelper owner, AlertDialog dialog, BangSelectListAdapter adapter, ArrayList items) {
        this.owner = owner;
        this.dialog = dialog;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        SelectDialogHelper selectDialogHelper = this.owner;
        // getClass is called only for its side effect: it throws NullPointerException here if
        // owner is null.
        selectDialogHelper.getClass();
        AlertDialog alertDialog = this.dialog;
        // The positive and neutral buttons exist only once the dialog is
        // showing, which is why they are wired here.
        View positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // This is the same adapter the dialog's list shows, so selections made in the list are
        // visible to the handler.
        positiveButton.setOnClickListener(new ToolbarClickListener(selectDialogHelper, alertDialog, this.adapter, this.items, 1));
        neutralButton.setOnClickListener(new ToolbarClickListener(selectDialogHelper, this.adapter, neutralButton, positiveButton, 2));
    }
}
