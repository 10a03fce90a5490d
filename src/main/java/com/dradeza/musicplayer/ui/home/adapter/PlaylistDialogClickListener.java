/*
 * Sends one click from a playlist dialog to one of three static HomePlaylistAdapter actions:
 * creating a favorite playlist, creating a remote playlist, or deleting a playlist. The type
 * chosen at construction picks the action. The two untyped fields are cast to whatever that action
 * needs, so the caller must pair each type with matching objects.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradeza.musicplayer.databinding.DialogEditBinding;
import com.dradeza.musicplayer.utils.favorites.Playlist;

/**
 * 播放列表对话框点击监听器
 */
public final class PlaylistDialogClickListener implements View.OnClickListener {
    
    public final int type; // 选择要执行的点击动作
    public final HomePlaylistAdapter adapter;
    /**
     * For types 0 and 1 this must be a DialogEditBinding; for any other type it must be an
     * AlertDialog.
     */
    public final Object data; // 不同类型需要不同的数据
    /**
     * For types 0 and 1 this must be a BottomSheetDialog; for any other type it must be a
     * Playlist.
     */
    public final Object extra; // 额外参数
    
    public PlaylistDialogClickListener(HomePlaylistAdapter adapter, Object data, Object extra, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.extra = extra;
    }
    
    @Override
    public final void onClick(View v) {
        // If a type is paired with the wrong objects, the cast throws ClassCastException when the
        // click happens, not when the listener is built.
        switch (type) {
            case 0:
                HomePlaylistAdapter.createFavoritePlaylist(
                        adapter,
                        (DialogEditBinding) data,
                        (BottomSheetDialog) extra,
                        v
                );
                break;
                
            case 1:
                HomePlaylistAdapter.createRemotePlaylist(
                        adapter,
                        (DialogEditBinding) data,
                        (BottomSheetDialog) extra,
                        v
                );
                break;
                
            // Any type other than 0 or 1 is treated as a deletion.
            default:
                HomePlaylistAdapter.deletePlaylist(
                        adapter,
                        (AlertDialog) data,
                        (Playlist) extra,
                        v
                );
                break;
        }
    }
}
