/*
 * Routes a choice from a song's popup menu to download, add-to-playlist or share, for one of two
 * playlist screens picked by listenerId. Both branches run the same three steps. They differ only
 * in the fragment reached through the callback, the class whose decrypt supplies the map keys, and
 * the number passed to the dialog helpers. The favourites choice reads the saved playlists first
 * and opens a chooser dialog only when at least one exists. The chooser's confirm button hands the
 * playlists, the manager and three of the song's values to FavoriteDialogClickListener.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.utils.MusicDownloader;
import com.dradeza.musicplayer.utils.ShareHelper;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * Long-press menu for both playlist screens. listenerId 0 expects a LovePlaylistCallback as callback, and any
 * other value expects a PlaylistDetailCallback.
 */
public final class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int listenerId;
    public final callback.ResultCallback callback;
    /**
     * Row data of the song the menu was opened for. Values are read by key, and String.valueOf
     * turns a missing one into the text "null".
     */
    public final HashMap songMap;

    public PlaylistMenuListener(callback.ResultCallback callback, HashMap songMap, int listenerId) {
        this.listenerId = listenerId;
        this.callback = callback;
        this.songMap = songMap;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.listenerId) {
            case 0:
                LovePlaylistCallback holder = (LovePlaylistCallback) this.callback;
                int itemId = menuItem.getItemId();
                LovePlaylistDetailFragment fragment = holder.fragment;
                HashMap songMap = this.songMap;
                // The checks are separate ifs rather than else-ifs, and each block runs only for
                // its own item id. The method then returns true for any item, which marks the
                // click as handled.
                if (itemId == R.id.download) {
                    // The activity's root view is handed to the downloader together with the
                    // song's value for one key.
                    MusicDownloader.startDownload(fragment.context, String.valueOf(songMap.get(LovePlaylistCallback.decrypt("052036"))), ((MainActivity) fragment.requireActivity()).getBinding().getRoot());
                }
                if (itemId == R.id.favorites) {
                    com.dradeza.musicplayer.utils.favorites.PlaylistManager playlistManager = PlaylistManager.getInstance(fragment.context);
                    ArrayList playlists = playlistManager.getPlaylists();
                    if (playlists.isEmpty()) {
                        // Duration 0 is Toast.LENGTH_SHORT, and no dialog opens when no playlist
                        // exists.
                        Toast.makeText(fragment.context, LovePlaylistCallback.decrypt("9f7c23695b3656562845653a67701a525323"), 0).show();
                    } else {
                        String thumbUrl = AppUtils.valueOrFallback(LovePlaylistCallback.decrypt("19343733"), LovePlaylistCallback.decrypt("24273a3232343733"), songMap);
                        String coverUrl = AppUtils.valueOrFallback(LovePlaylistCallback.decrypt("16283d26213c"), LovePlaylistCallback.decrypt("36283d26213c"), songMap);
                        String model = AppUtils.valueOrFallback(LovePlaylistCallback.decrypt("1e36"), LovePlaylistCallback.decrypt("052036"), songMap);
                        // Each playlist is mapped to its display name, keeping the same order as
                        // playlists, which is also passed to the confirm listener.
                        String[] favoriteNames = (String[]) playlists.stream().map(new com.dradeza.musicplayer.ui.bang.BangItemMapper(0)).toArray(new com.dradeza.musicplayer.ui.bang.StringArrayFactory(1));
                        // The first name is preselected and picking another has no listener of its
                        // own. The negative button, having a null listener, only closes the
                        // dialog.
                        new MaterialAlertDialogBuilder(fragment.context).setTitle(LovePlaylistCallback.decrypt("914919654423")).setSingleChoiceItems(favoriteNames, 0, (DialogInterface.OnClickListener) null).setPositiveButton(LovePlaylistCallback.decrypt("916a37655411"), new com.dradeza.musicplayer.ui.bang.FavoriteDialogClickListener(holder, playlists, playlistManager, model, thumbUrl, coverUrl, 1)).setNegativeButton(LovePlaylistCallback.decrypt("9251224b6b05"), (DialogInterface.OnClickListener) null).create().show();
                    }
                }
                if (itemId == R.id.share) {
                    ShareHelper shareHelper = new ShareHelper(fragment.context);
                    // Sharing passes the whole song map plus one of its values to ShareHelper.
                    shareHelper.submitReport(songMap, String.valueOf(songMap.get(LovePlaylistCallback.decrypt("052036"))));
                }
                return true;
            default:
                // Any listenerId other than 0 lands here. The steps mirror the case above, using
                // PlaylistDetailCallback keys and 2 in place of 1.
                PlaylistDetailCallback playlistDetailCallback = (PlaylistDetailCallback) this.callback;
                int itemId2 = menuItem.getItemId();
                PlaylistDetailFragment fragment2 = playlistDetailCallback.fragment;
                HashMap songMap2 = this.songMap;
                if (itemId2 == R.id.download) {
                    MusicDownloader.startDownload(fragment2.context, String.valueOf(songMap2.get(PlaylistDetailCallback.decrypt("054355"))), ((MainActivity) fragment2.requireActivity()).getBinding().getRoot());
                }
                if (itemId2 == R.id.favorites) {
                    com.dradeza.musicplayer.utils.favorites.PlaylistManager playlistManager2 = PlaylistManager.getInstance(fragment2.context);
                    ArrayList playlists2 = playlistManager2.getPlaylists();
                    if (playlists2.isEmpty()) {
                        Toast.makeText(fragment2.context, PlaylistDetailCallback.decrypt("9f1f400a385535354b260659041379313040"), 0).show();
                    } else {
                        String thumbUrl2 = AppUtils.valueOrFallback(PlaylistDetailCallback.decrypt("19575450"), PlaylistDetailCallback.decrypt("2444595151575450"), songMap2);
                        String coverUrl2 = AppUtils.valueOrFallback(PlaylistDetailCallback.decrypt("164b5e45425f"), PlaylistDetailCallback.decrypt("364b5e45425f"), songMap2);
                        String model2 = AppUtils.valueOrFallback(PlaylistDetailCallback.decrypt("1e55"), PlaylistDetailCallback.decrypt("054355"), songMap2);
                        String[] favoriteNames2 = (String[]) playlists2.stream().map(new com.dradeza.musicplayer.ui.bang.BangItemMapper(0)).toArray(new com.dradeza.musicplayer.ui.bang.StringArrayFactory(2));
                        new MaterialAlertDialogBuilder(fragment2.context).setTitle(PlaylistDetailCallback.decrypt("912a7a062740")).setSingleChoiceItems(favoriteNames2, 0, (DialogInterface.OnClickListener) null).setPositiveButton(PlaylistDetailCallback.decrypt("910954063772"), new com.dradeza.musicplayer.ui.bang.FavoriteDialogClickListener(playlistDetailCallback, playlists2, playlistManager2, model2, thumbUrl2, coverUrl2, 2)).setNegativeButton(PlaylistDetailCallback.decrypt("923241280866"), (DialogInterface.OnClickListener) null).create().show();
                    }
                }
                if (itemId2 == R.id.share) {
                    ShareHelper shareHelper2 = new ShareHelper(fragment2.context);
                    shareHelper2.submitReport(songMap2, String.valueOf(songMap2.get(PlaylistDetailCallback.decrypt("054355"))));
                }
                return true;
        }
    }
}
