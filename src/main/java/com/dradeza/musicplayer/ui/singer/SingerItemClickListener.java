/*
 * Starts playback when a row in the singer detail list is tapped. The fragment's data is stored in
 * the shared PlaylistHolder singleton, the tapped position becomes the index into it, and the
 * media controller is then told to play.
 */
package com.dradeza.musicplayer.ui.singer;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

import listener.OnMoreClickListener;

public final class SingerItemClickListener implements ItemListener, OnMoreClickListener {
    public final SingerDetailCallback callback;

    public SingerItemClickListener(SingerDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        HashMap<String, Object> listest = (HashMap<String, Object>) item;
        SingerDetailCallback listener = this.callback;
        listener.getClass();
        MainActivity.musicAdapter.refreshData(SingerDetailFragment.getListmap(listener.fragment));
        app.playback.PlaylistHolder.getInstance().items = SingerDetailFragment.getData(listener.fragment);
        // For example, tapping the third row passes position 2, so count becomes 2 and indexes the
        // third entry of the items assigned just above.
        app.playback.PlaylistHolder.getInstance().count = position;
        MediaControllerCompat controller = (MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller;
        controller.getTransportControls().play();
    }
}
