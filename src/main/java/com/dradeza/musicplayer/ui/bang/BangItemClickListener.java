package com.dradeza.musicplayer.ui.bang;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.dradeza.musicplayer.MainActivity;

import app.playback.PlaylistHolder;
import listener.OnMoreClickListener;

/**
 * Plays the tapped row. Set as the adapter's more listener too, it only carries this callback to
 * the item menu the adapter opens from a row's more button (BanglistAdapter.showMoreMenu).
 */
public final class BangItemClickListener implements com.dradeza.musicplayer.base.ItemListener,
        OnMoreClickListener {
    public final BangTaskCallback host;

    public BangItemClickListener(BangTaskCallback host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        BangTaskCallback fragmentHost = host;
        MainActivity.musicAdapter.refreshData(BangDetailFragment.getListmap(fragmentHost.fragment));
        // The list and position are stored before the controller call. position must be a valid
        // index into the data list.
        PlaylistHolder.getInstance().items = BangDetailFragment.getData(fragmentHost.fragment);
        PlaylistHolder.getInstance().count = position;
        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().play();
    }
}
