/*
 * One listener class covers four callback types, set up by kind, target and extra, whose runtime
 * types depend on how it is registered. Bottom-navigation selection goes to HomeFragment with its
 * binding. Love-item clicks go to LoveDetailFragment with its binding. Kind 2 toolbar clicks go to
 * SearchFragment with its binding, and all other menu clicks act on one search result. For a
 * search result, target is the SearchSongCallback, extra is the song's map, and the menu offers
 * download, adding to a playlist and sharing.
 */
package com.dradeza.musicplayer.ui.home;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.databinding.FragmentHomeBinding;
import com.dradeza.musicplayer.databinding.FragmentLoveDetailBinding;
import com.dradeza.musicplayer.databinding.FragmentSearchBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeAdapterListener;
import com.dradeza.musicplayer.ui.search.SearchFragment;
import com.dradeza.musicplayer.ui.search.SearchSongFragment;
import com.dradeza.musicplayer.utils.ShareHelper;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * 菜单回调统一包装。kind=2: SearchFragment 工具栏菜单；其他 kind: 搜索歌曲条目的弹出菜单。
 * onNavigationItemSelected 交给 HomeFragment 处理导航项选择。
 */
public final class SearchMenuListener implements NavigationBarView.OnItemSelectedListener, HomeAdapterListener, Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Only onMenuItemClick reads this field; onNavigationItemSelected and onClick ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type in each callback, so the object must match the way the listener is
     * registered, or a ClassCastException follows.
     */
    public final Object target;
    /**
     * Holds either a view binding or a song map, paired with target.
     */
    public final Object extra;

    public SearchMenuListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 2:
                // SearchFragment's own result decides whether the toolbar click is consumed.
                return SearchFragment.onSearchMenuItemClick((SearchFragment) target, (FragmentSearchBinding) extra, item);
            default:
                // The fragment is reached through the callback, and its context and activity are
                // used by every branch below.
                com.dradeza.musicplayer.ui.search.SearchSongCallback cb = (com.dradeza.musicplayer.ui.search.SearchSongCallback) target;
                SearchSongFragment fragment = cb.fragment;
                HashMap<String, Object> songInfo = (HashMap<String, Object>) extra;
                int itemId = item.getItemId();
                // Separate if checks are used rather than else-if; with distinct menu ids only the
                // matching one runs.
                if (itemId == R.id.download) {
                    // String.valueOf turns a missing entry into the text "null" instead of
                    // throwing.
                    java.lang.String valB = String.valueOf(songInfo.get(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c070d1b")));
                    // AppUtils.textBetween cuts the id out of that text before the download
                    // starts. The cast requires the host activity to be MainActivity, and
                    // requireActivity throws if the fragment is not attached.
                    com.dradeza.musicplayer.utils.MusicDownloader.startDownload(fragment.context, AppUtils.textBetween(valB, com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c0a"), ""), ((MainActivity) fragment.requireActivity()).getBinding().getRoot());
                }
                if (itemId == R.id.favorites) {
                    PlaylistManager playlistManager = PlaylistManager.getInstance(fragment.context);
                    ArrayList playlists = playlistManager.getPlaylists();
                    // With no playlists the user sees a short toast and no dialog, and the click
                    // still counts as handled.
                    if (playlists.isEmpty()) {
                        Toast.makeText(fragment.context, com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("b9510e44761b7b7b056848174a5d377f7e0e"), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Two display values come from AppUtils.valueOrFallback, each given a pair of
                    // keys and the song map, and the id is derived the same way as in the download
                    // branch.
                    java.lang.String valC = AppUtils.valueOrFallback(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("3f191a1e"), com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("020a171f1f191a1e"), songInfo);
                    java.lang.String valD = AppUtils.valueOrFallback(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("3005100b0c11"), com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1005100b0c11"), songInfo);
                    java.lang.String valE = AppUtils.textBetween(String.valueOf(songInfo.get(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c070d1b"))), com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c0a"), "");
                    // Each playlist is mapped to a name with BangItemMapper and collected into a
                    // String array; the dialog then preselects index 0.
                    java.lang.String[] playlistNames = (java.lang.String[]) playlists.stream().map(new com.dradeza.musicplayer.ui.bang.BangItemMapper(0)).toArray(new com.dradeza.musicplayer.ui.bang.StringArrayFactory(3));
                    // Only the positive button has a listener, FavoriteDialogClickListener, which
                    // receives the playlists, the manager and the three song values. The
                    // single-choice list has no listener, and the negative button only closes the
                    // dialog.
                    new MaterialAlertDialogBuilder(fragment.context).setTitle(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("b7643448690e")).setSingleChoiceItems(playlistNames, 0, null).setPositiveButton(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("b7471a48793c"), new com.dradeza.musicplayer.ui.bang.FavoriteDialogClickListener(cb, playlists, playlistManager, valE, valC, valD, 3)).setNegativeButton(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("b47c0f664628"), null).create().show();
                }
                if (itemId == R.id.share) {
                    // A new map holds two song values copied as strings under other keys, and it
                    // is sent with the derived id to ShareHelper.submitReport.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("3f191a1e"), String.valueOf(songInfo.get(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("020a171f1f191a1e"))));
                    hashMap.put(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("3005100b0c11"), String.valueOf(songInfo.get(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1005100b0c11"))));
                    ShareHelper shareHelper = new ShareHelper(fragment.context);
                    String bvid = AppUtils.textBetween(String.valueOf(songInfo.get(com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c070d1b"))), com.dradeza.musicplayer.ui.search.SearchSongCallback.decryptString("1c0e100c1c0a"), "");
                    shareHelper.submitReport(hashMap, bvid);
                }
                // Any non-kind-2 click returns true, even for an id that no branch matches.
                return true;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Always casts target to HomeFragment and extra to its binding, whatever the kind.
        return HomeFragment.handleBottomNavSelected((HomeFragment) target, (FragmentHomeBinding) extra, item);
    }

    @Override
    public void onClick(View view, HashMap<String, Object> item, int position) {
        // Any kind reaching this method must carry a LoveDetailFragment and its binding.
        LoveDetailFragment.onLoveClicked((LoveDetailFragment) target, (FragmentLoveDetailBinding) extra, view, item, position);
    }
}
