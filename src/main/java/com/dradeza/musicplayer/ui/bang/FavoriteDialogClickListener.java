/*
 * Click handler for a single-choice dialog that adds one song to the playlist the user checked.
 * The class serves five screens, and which picks how the host is cast. Each branch reads only the
 * host's fragment context, then calls AppUtils.addSongToPlaylist with the stored manager, type,
 * title and subtitle. The list and the song fields are fixed at construction, so a dialog opened
 * for another song needs a new listener.
 */
package com.dradeza.musicplayer.ui.bang;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.dradeza.musicplayer.ui.playlist.PlaylistDetailCallback;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import com.dradeza.musicplayer.utils.AppUtils;

public final class FavoriteDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Screen selector. The constructor documents which host type each value needs.
     */
    public final int which;
    public final callback.ResultCallback host;
    /**
     * Raw list of Playlist objects, indexed by the dialog's checked row.
     */
    public final ArrayList items;
    public final PlaylistManager handler;
    /**
     * type, title and subtitle are passed to addSongToPlaylist unchanged and in that order, after
     * the list name.
     */
    public final String type;
    public final String title;
    public final String subtitle;
    /**
     * which must match the host's real type: 0 is BangTaskCallback, 1 is LovePlaylistCallback, 2
     * is PlaylistDetailCallback, 3 is SearchSongCallback, and anything else is the singer SingerDetailCallback. A
     * mismatch throws ClassCastException on click.
     */
    public FavoriteDialogClickListener(callback.ResultCallback host, ArrayList list, PlaylistManager handler, String type, String title, String subtitle, int i) {
        this.which = i;
        this.host = host;
        this.items = list;
        this.handler = handler;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    // The host is cast to the screen that opened the dialog, selected by "which".
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                BangTaskCallback callback = (BangTaskCallback) host;
                // The clicked button index i is ignored. The choice comes from the list view's
                // checked row, read by casting the dialog to AlertDialog, so this listener only
                // works on an androidx AlertDialog.
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                // -1 means no row is checked. In that case the click adds nothing.
                if (checkedItemPosition != -1) {
                    // items must hold Playlist entries in the same order as the dialog
                    // rows, because the checked position indexes it directly.
                    String listName = ((com.dradeza.musicplayer.utils.favorites.Playlist) items.get(checkedItemPosition)).name;
                    // The host supplies only this activity, which addSongToPlaylist receives as
                    // its context.
                    FragmentActivity activity = callback.fragment.context;
                    PlaylistManager playlistManager = handler;
                    String titleText = title;
                    String subtitleText = subtitle;
                    AppUtils.addSongToPlaylist(playlistManager, activity, listName, type,
                            titleText, subtitleText);
                }
                return;
            }
            case 1: {
                // Same steps as branch 0, with the love-playlist host supplying the activity.
                com.dradeza.musicplayer.ui.playlist.LovePlaylistCallback callback = (com.dradeza.musicplayer.ui.playlist.LovePlaylistCallback) host;
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    String listName = ((com.dradeza.musicplayer.utils.favorites.Playlist) items.get(checkedItemPosition)).name;
                    FragmentActivity activity = callback.fragment.context;
                    PlaylistManager playlistManager = handler;
                    String titleText = title;
                    String subtitleText = subtitle;
                    AppUtils.addSongToPlaylist(playlistManager, activity, listName,
                            type, titleText, subtitleText);
                }
                return;
            }
            case 2: {
                // Same steps, with the playlist-detail host supplying the activity.
                PlaylistDetailCallback callback = (PlaylistDetailCallback) host;
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    String listName = ((com.dradeza.musicplayer.utils.favorites.Playlist) items.get(checkedItemPosition)).name;
                    FragmentActivity activity = callback.fragment.context;
                    PlaylistManager playlistManager = handler;
                    String titleText = title;
                    String subtitleText = subtitle;
                    AppUtils.addSongToPlaylist(playlistManager, activity, listName,
                            type, titleText, subtitleText);
                }
                return;
            }
            case 3: {
                // Same steps, with the search host supplying the activity.
                com.dradeza.musicplayer.ui.search.SearchSongCallback callback = (com.dradeza.musicplayer.ui.search.SearchSongCallback) host;
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    String listName = ((com.dradeza.musicplayer.utils.favorites.Playlist) items.get(checkedItemPosition)).name;
                    FragmentActivity activity = callback.fragment.context;
                    PlaylistManager playlistManager = handler;
                    String titleText = title;
                    String subtitleText = subtitle;
                    AppUtils.addSongToPlaylist(playlistManager, activity, listName,
                            type, titleText, subtitleText);
                }
                return;
            }
            default: {
                // Any which outside 0 to 3, negatives included, reaches this branch. The host must
                // then be a SingerDetailCallback.
                com.dradeza.musicplayer.ui.singer.SingerDetailCallback callback = (com.dradeza.musicplayer.ui.singer.SingerDetailCallback) host;
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    // A checked index past the end of items throws IndexOutOfBoundsException.
                    // items and the dialog rows must therefore have the same length and order.
                    String listName = ((com.dradeza.musicplayer.utils.favorites.Playlist) items.get(checkedItemPosition)).name;
                    FragmentActivity activity = callback.fragment.context;
                    PlaylistManager playlistManager = handler;
                    String titleText = title;
                    String subtitleText = subtitle;
                    AppUtils.addSongToPlaylist(playlistManager, activity, listName,
                            type, titleText, subtitleText);
                }
                return;
            }
        }
    }
}
