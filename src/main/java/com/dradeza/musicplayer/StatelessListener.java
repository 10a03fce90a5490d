package com.dradeza.musicplayer;

import android.view.View;

import com.dradeza.musicplayer.base.ItemListener;
import com.dradeza.musicplayer.ui.home.adapter.HomeArtistsAdapter;
import com.dradeza.musicplayer.ui.home.adapter.HomeSongsAdapter;
import com.dradeza.musicplayer.view.LyricsView;
import com.google.android.material.slider.LabelFormatter;

import java.util.HashMap;

import app.util.TrackInfo;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * The app's merged stateless listener. Kinds 18, 24 and 25 open a
 * singer's detail from a row, 22 and 23 a playlist's; 12 labels the player slider with a time;
 * 13 seeks to a clicked lyric line.
 */
public final class StatelessListener implements ItemListener<Object>, LabelFormatter, LyricsView.OnLyricClickListener {
    public final int kind;

    public StatelessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 22:
            case 23:
                HomeSongsAdapter.navigateToSongDetail(view, (HashMap) item, position);
                break;
            default:
                HomeArtistsAdapter.navigateToArtistDetail(view, (HashMap) item, position);
                break;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        return AppUtils.formatTime((long) value);
    }

    @Override
    public void onLyricClick(View view, TrackInfo line, int position) {
        MediaControllerProvider.getInstance().controller.getTransportControls().seekTo(line.position);
    }
}
