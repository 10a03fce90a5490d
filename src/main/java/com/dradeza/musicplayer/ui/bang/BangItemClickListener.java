package com.dradeza.musicplayer.ui.bang;

import android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f3_2;
import android.view.View;

import com.dradeza.musicplayer.MainActivity;

import listener.OnItemClickHandler;
import playback.AppStateHolder;

/**
 * Row clicks and "more" clicks are handled the same way.
 */
public final class BangItemClickListener implements com.dradeza.musicplayer.base.ItemListener,
        OnItemClickHandler {
    public final BangTaskCallback host;

    public BangItemClickListener(BangTaskCallback host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        BangTaskCallback fragmentHost = host;
        MainActivity.musicAdapter.refreshData(BangDetailFragment.getListmap(fragmentHost.fragment));
        // The list and position are stored before the controller call. position must be a valid
        // index into the data list.
        AppStateHolder.getInstance().items = BangDetailFragment.getData(fragmentHost.fragment);
        AppStateHolder.getInstance().count = position;
        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ();
    }
}
