package com.dradeza.musicplayer.ui.singer;

import android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f3_2;
import android.view.View;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

import graph.Graph;

/**
 * Plays the tapped row. It loads the singer detail list into the shared adapter and playlist
 * holder, then starts the controller.
 */
public final class SingerItemClickListener implements ItemListener, Graph {
    public final ChoiceClickListener callback;

    public SingerItemClickListener(ChoiceClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View v, int position, Object item) {
        HashMap<String, Object> listest = (HashMap<String, Object>) item;
        ChoiceClickListener listener = this.callback;
        // getClass() throws NullPointerException on a null callback before any shared state is
        // changed.
        listener.getClass();
        MainActivity.musicAdapter.refreshData(SingerDetailFragment.getListmap(listener.fragment));
        app.playback.PlaylistHolder.getInstance().items = SingerDetailFragment.getData(listener.fragment);
        // count is the tapped position, so it has to index into the items assigned just above.
        app.playback.PlaylistHolder.getInstance().count = position;
        u16f1u16f1u16f1u16f2u16f3_2 controller = (u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller;
        controller.ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ();
    }
}
