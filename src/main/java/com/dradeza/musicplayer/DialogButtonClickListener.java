/*
 * Routes a dialog button click to a static handler chosen by the type given at construction,
 * passing the dialog along so the handler can act on it and close it; types 0 to 5 go to activity,
 * fragment and adapter handlers.
 */
package com.dradeza.musicplayer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dradeza.musicplayer.ui.home.LoveDetailFragment;
import com.dradeza.musicplayer.ui.home.adapter.HomePlaylistAdapter;
import com.dradeza.musicplayer.ui.search.SearchFragment;

/** Dispatches a dialog button click to the handler selected by type. */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int type;

    public DialogButtonClickListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
       		case 0:
       			MainActivity.onConfirmClick(this.dialog, v);
       			break;
            case 1:
            	LoveDetailFragment.dismissDialog(this.dialog, v);
            	break;
            case 2:
                HomePlaylistAdapter.dismissAlert(this.dialog, v);
                break;
            case 3:
            	HomePlaylistAdapter.dismissDialog(this.dialog, v);
            	break;
            case 4:
            	SearchFragment.dismissClearDialog(this.dialog, v);
            	break;
            case 5:
            	SearchFragment.dismissHistoryDialog(this.dialog, v);
            	break;
            // Any other type simply dismisses the dialog, so a plain cancel button needs no
            // handler of its own.
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
