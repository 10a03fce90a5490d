package com.dradeza.musicplayer.ui.search;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

import app.playback.PlaylistHolder;

public final class SearchSongItemClickListener implements ItemListener, listener.OnMoreClickListener {
	public final SearchSongCallback handler;

	public SearchSongItemClickListener(SearchSongCallback handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(View v, Object obj, int num) {
        HashMap<String, Object> map = (HashMap<String, Object>) obj;
        MainActivity.musicAdapter.refreshData(SearchSongFragment.getListmap(handler.fragment));
        // The playlist (a copy, so a later search leaves it alone) and start index are set before
        // play(), so playback starts at the clicked position num.
        PlaylistHolder.getInstance().items = new java.util.ArrayList<>(SearchSongFragment.getData(handler.fragment));
        PlaylistHolder.getInstance().count = num;
        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().play();
	}
}
