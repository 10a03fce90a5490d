package com.dradeza.musicplayer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradeza.musicplayer.ui.playlist.LovePlaylistCallback;
import com.dradeza.musicplayer.ui.playlist.LovePlaylistDetailFragment;
import com.dradeza.musicplayer.utils.DownloadHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The app's merged click listener over one captured object. Kind 4:
 * back from the download manager; 5: open the play queue; 6: the start screen's image opens the
 * app's page; 8: download a collected playlist's songs; 10: download the songs chosen in the
 * download dialog; 12: open the download manager.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public OwnerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                DownloadActivity.handleBackClick((DownloadActivity) owner, view);
                break;
            case 5:
                ((PlayerControllerCallback) owner).activity.listBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 6:
                StartActivity.callOpenDownloadPage(((StartCallback) owner).activity, view);
                break;
            case 8: {
                LovePlaylistDetailFragment fragment = ((LovePlaylistCallback) owner).fragment;
                new DownloadHelper(fragment.context, LovePlaylistDetailFragment.getListmap(fragment)).showDialog();
                break;
            }
            case 10:
                DownloadHelper.downloadSelection((DownloadHelper) owner);
                break;
            default: {
                Context context = (Context) owner;
                context.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
        }
    }
}
