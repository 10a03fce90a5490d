/*
 * Routes a click to one of several static handlers on the adapter or activity that created the
 * listener, chosen by an integer kind fixed at construction. The owner and data fields are untyped
 * and each handler casts them back, so the kind must match the objects supplied or onClick throws
 * a ClassCastException. The position is passed through unchanged, letting one listener class serve
 * every row of every adapter.
 */
package com.dradeza.musicplayer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradeza.musicplayer.adapter.DownloadAdapter;
import com.dradeza.musicplayer.adapter.HomeMusicAdapter;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.ui.bang.adapter.BanglistAdapter;
import com.dradeza.musicplayer.ui.home.adapter.HomePlaylistAdapter;
import com.dradeza.musicplayer.ui.playlist.adapter.PlaylistAdapter;
import com.dradeza.musicplayer.ui.search.adapter.SearchSongAdapter;
import com.dradeza.musicplayer.ui.singer.adapter.SingerlistAdapter;

import java.util.HashMap;

/** Dispatches row and menu clicks to the owning adapter or activity. */
public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick: 0 is the activity bottom sheet, 1 to 7 are specific
     * adapters, and any other value falls through to the singer list handler.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;

    /**
     * Bottom sheet form: kind is forced to 0 and the dialog is carried in data, so onClick can
     * hand both back to the activity.
     */
    public AdapterClickListener(int position, BottomSheetDialog dialog, MainActivity activity) {
        this.kind = 0;
        this.owner = activity;
        this.position = position;
        this.data = dialog;
    }

    /**
     * The caller supplies kind, and it must agree with the adapter's class and the type of data;
     * for example kind 3 requires a DownloadAdapter and an AbsEntity.
     */
    public AdapterClickListener(BaseAdapter adapter, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.handleBottomSheetClick((MainActivity) this.owner, this.position, (BottomSheetDialog) this.data, view);
                break;
            case 1:
                BaseAdapter.onItemClick((BaseAdapter) this.owner, this.data, this.position, view);
                break;
            case 2:
                HomePlaylistAdapter.deleteStarPlaylist((HomePlaylistAdapter) this.owner, (AlertDialog) this.data, this.position, view);
                break;
            case 3:
                DownloadAdapter.onMoreClick((DownloadAdapter) this.owner, (AbsEntity) this.data, this.position, view);
                break;
            case 4:
                HomeMusicAdapter.dispatchMoreClick((HomeMusicAdapter) this.owner, (HashMap) this.data, this.position, view);
                break;
            case 5:
                BanglistAdapter.showMoreMenu((BanglistAdapter) this.owner, (HashMap) this.data, this.position, view);
                break;
            case 6:
                PlaylistAdapter.callOnMoreClick((PlaylistAdapter) this.owner, (HashMap) this.data, this.position, view);
                break;
            case 7:
                SearchSongAdapter.dispatchMoreClick((SearchSongAdapter) this.owner, (HashMap) this.data, this.position, view);
                break;
            // Catch-all: any kind not listed above, such as 8 or a negative value, is treated as
            // the singer list case.
            default:
                SingerlistAdapter.showMoreMenu((SingerlistAdapter) this.owner, (HashMap) this.data, this.position, view);
                break;
        }
    }
}
