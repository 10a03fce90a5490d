/*
 * Handles a popup-menu choice for one row map of the list. One item id starts a download, one
 * shows a playlist picker and one submits a report. The BangTaskCallback and row map given at
 * construction supply the fragment and the row data that every branch uses.
 */
package com.dradeza.musicplayer.ui.bang;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.utils.MusicDownloader;
import com.dradeza.musicplayer.utils.ShareHelper;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

public final class BangMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BangTaskCallback callback;
    public final HashMap itemMap;

    public BangMenuItemClickListener(BangTaskCallback callback, HashMap map) {
        this.callback = callback;
        this.itemMap = map;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BangTaskCallback callback = this.callback;
        int id = item.getItemId();
        BangDetailFragment fragment = callback.fragment;
        HashMap map = this.itemMap;
        // The ids are tested in three separate ifs, so at most one branch runs per click. The
        // download branch needs the fragment's activity to be a MainActivity, because it passes
        // that activity's root view.
        if (id == 2131230922) {
            MusicDownloader.startDownload(fragment.context, String.valueOf(map.get(BangTaskCallback.decryptString(""))), ((MainActivity) fragment.requireActivity()).getBinding().getRoot());
        }
        if (id == 2131231314) {
            PlaylistManager instance = PlaylistManager.getInstance(fragment.context);
            ArrayList playlists = instance.getPlaylists();
            // With no playlists there is nothing to choose, so a short toast (duration 0 is
            // Toast.LENGTH_SHORT) appears instead of the dialog.
            if (playlists.isEmpty()) {
                Toast.makeText(fragment.context, BangTaskCallback.decryptString(""), 0).show();
            } else {
                String concat = AppUtils.valueOrFallback(BangTaskCallback.decryptString(""), BangTaskCallback.decryptString(""), map);
                String concat2 = AppUtils.valueOrFallback(BangTaskCallback.decryptString(""), BangTaskCallback.decryptString(""), map);
                String concat3 = AppUtils.valueOrFallback(BangTaskCallback.decryptString(""), BangTaskCallback.decryptString(""), map);
                // Playlist labels go through BangItemMapper(0) into a String array for the
                // single-choice list, whose preselected index 0 matches the i passed to the dialog
                // listener.
                String[] strArr = (String[]) playlists.stream().map(new BangItemMapper(0)).toArray(new StringArrayFactory(0));
                int i = 0;
                // FavoriteDialogClickListener receives the three row values in the order concat3,
                // concat, concat2, so any change to its constructor must keep that mapping.
                new MaterialAlertDialogBuilder(fragment.context).setTitle(BangTaskCallback.decryptString("")).setSingleChoiceItems(strArr, 0, null).setPositiveButton(BangTaskCallback.decryptString(""), new FavoriteDialogClickListener(callback, playlists, instance, concat3, concat, concat2, i)).setNegativeButton(BangTaskCallback.decryptString(""), null).create().show();
            }
        }
        if (id == 2131231265) {
            new ShareHelper(fragment.context).submitReport(map, String.valueOf(map.get(BangTaskCallback.decryptString(""))));
        }
        // Returning true marks the click as consumed, even for an id that matches no branch.
        return true;
    }
}
