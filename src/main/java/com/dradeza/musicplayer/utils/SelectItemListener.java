package com.dradeza.musicplayer.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dradeza.musicplayer.adapter.BangSelectListAdapter;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

/**
 * The app's merged item listener of SelectDialogHelper's dialog: a row
 * click toggles the song, and the positive button shows the selected count.
 */
public final class SelectItemListener implements ItemListener<HashMap<String, Object>> {
    public final SelectDialogHelper owner;
    public final BangSelectListAdapter adapter;
    public final AlertDialog dialog;

    public SelectItemListener(SelectDialogHelper owner, BangSelectListAdapter adapter, AlertDialog dialog) {
        this.owner = owner;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, HashMap<String, Object> item, int position) {
        adapter.toggleSelection(position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(String.format(SelectDialogHelper.decodeString("d7643448690eb11b575b"), adapter.getSelectedItems().size()));
    }
}
