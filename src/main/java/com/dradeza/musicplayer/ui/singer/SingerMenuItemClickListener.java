/*
 * Runs the action picked from a list entry's popup menu on the singer detail screen, using the
 * entry's field map. Download starts a download and passes the main activity's root view.
 * Favorites asks which existing playlist to add to, and share hands the map to ShareHelper. Every
 * path returns true, including ids that no branch matches, so the menu treats each click as
 * handled.
 */
package com.dradeza.musicplayer.ui.singer;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.ui.bang.BangItemMapper;
import com.dradeza.musicplayer.ui.bang.FavoriteDialogClickListener;
import com.dradeza.musicplayer.ui.bang.StringArrayFactory;
import com.dradeza.musicplayer.utils.MusicDownloader;
import com.dradeza.musicplayer.utils.ShareHelper;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

public final class SingerMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SingerDetailCallback owner;
    public final HashMap info;

    public SingerMenuItemClickListener(SingerDetailCallback listener, HashMap info) {
        this.owner = listener;
        this.info = info;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SingerDetailCallback listener = this.owner;
        listener.getClass();
        int itemId = menuItem.getItemId();
        SingerDetailFragment fragment = listener.fragment;
        HashMap hashMap = this.info;
        if (itemId == R.id.download) {
            MusicDownloader.startDownload(fragment.context, String.valueOf(hashMap.get(SingerDetailCallback.decryptString("162a3c"))), ((MainActivity) fragment.requireActivity()).getBinding().getRoot());
        }
        if (itemId == R.id.favorites) {
            PlaylistManager favoritesUtils = PlaylistManager.getInstance(fragment.context);
            ArrayList playlists = favoritesUtils.getPlaylists();
            // With no playlists there is nothing to choose, so a short toast is shown and the
            // method returns before building the dialog.
            if (playlists.isEmpty()) {
                Toast.makeText(fragment.context, SingerDetailCallback.decryptString("8c762963513c5c5c224f6f306d7a10585929"), 0).show();
                return true;
            }
            // Each of the three values is read through AppUtils.valueOrFallback with two keys and
            // the entry map. The third value uses as its second key the same key that the download
            // and share branches read.
            String map = AppUtils.valueOrFallback(SingerDetailCallback.decryptString("0a3e3d39"), SingerDetailCallback.decryptString("372d3038383e3d39"), hashMap);
            String map2 = AppUtils.valueOrFallback(SingerDetailCallback.decryptString("0522372c2b36"), SingerDetailCallback.decryptString("2522372c2b36"), hashMap);
            String map3 = AppUtils.valueOrFallback(SingerDetailCallback.decryptString("0d3c"), SingerDetailCallback.decryptString("162a3c"), hashMap);
            // Playlist names fill a single-choice list with the first entry preselected and no
            // selection listener. The positive button hands the playlists, the manager and the
            // three values to FavoriteDialogClickListener, and the negative button only dismisses.
            new MaterialAlertDialogBuilder(fragment.context).setTitle(SingerDetailCallback.decryptString("8243136f4e29")).setSingleChoiceItems((String[]) playlists.stream().map(new BangItemMapper(0)).toArray(new StringArrayFactory(4)), 0, null).setPositiveButton(SingerDetailCallback.decryptString("82603d6f5e1b"), new FavoriteDialogClickListener(this.owner, playlists, favoritesUtils, map3, map, map2, 4)).setNegativeButton(SingerDetailCallback.decryptString("815b2841610f"), null).create().show();
        }
        if (itemId == R.id.share) {
            new ShareHelper(fragment.context).submitReport(hashMap, String.valueOf(hashMap.get(SingerDetailCallback.decryptString("162a3c"))));
        }
        return true;
    }
}
