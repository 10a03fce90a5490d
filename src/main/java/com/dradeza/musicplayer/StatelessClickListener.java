/*
 * One click listener class serves many buttons, with actionType choosing the branch. Cases 0 and 1
 * toggle play and pause, and cases 2 and 3 skip to the next or previous item. Cases 4 to 12 pass
 * the clicked view to static navigation helpers on fragments and an adapter, and every other value
 * goes to SingerFragment. The media controller comes from the MediaControllerProvider singleton on
 * each click, so no controller is held here.
 */
package com.dradeza.musicplayer;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.dradeza.musicplayer.ui.bang.BangDetailFragment;
import com.dradeza.musicplayer.ui.home.HomeFragment;
import com.dradeza.musicplayer.ui.home.LoveDetailFragment;
import com.dradeza.musicplayer.ui.home.adapter.HomeArtistsAdapter;
import com.dradeza.musicplayer.ui.playlist.LovePlaylistDetailFragment;
import com.dradeza.musicplayer.ui.playlist.PlaylistDetailFragment;
import com.dradeza.musicplayer.ui.playlist.PlaylistFragment;
import com.dradeza.musicplayer.ui.search.SearchFragment;
import com.dradeza.musicplayer.ui.singer.SingerDetailFragment;
import com.dradeza.musicplayer.ui.singer.SingerFragment;


public final class StatelessClickListener implements View.OnClickListener {

    public final int actionType;

    /**
     * Values 0 to 12 have their own cases, and any other value takes the default branch.
     */
    public StatelessClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            // The controller is looked up and its state read again for each comparison, so one
            // click can call getPlaybackState up to three times.
            case 0:
                // Plays or pauses depending on the current playback state
                if (((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_NONE) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().play();
                } else if (((MediaControllerCompat)
                        MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_PAUSED) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().play();
                } else if (((MediaControllerCompat)
                        MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_PLAYING) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().pause();
                }
                break;

            case 1:
                // This is the same toggle as case 0: NONE and PAUSED lead to play and PLAYING
                // leads to pause. Any other state, such as buffering or stopped, matches no
                // branch, so nothing happens.
                if (((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_NONE) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().play();
                } else if (((MediaControllerCompat)
                        MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_PAUSED) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().play();
                } else if (((MediaControllerCompat)
                        MediaControllerProvider.getInstance().controller).getPlaybackState().getState() ==
                        PlaybackStateCompat.STATE_PLAYING) {
                    ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().pause();
                }
                break;
            // Skip actions go straight to the transport controls without checking the playback
            // state.
            case 2:
                ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().skipToNext();
                break;
            case 3:
                ((MediaControllerCompat) MediaControllerProvider.getInstance().controller).getTransportControls().skipToPrevious();
                break;
            // Cases 4 through 12 each hand the clicked view v to one static helper and do nothing
            // else.
            case 4:
                BangDetailFragment.navigateUp(v);
                break;
            case 5:
                HomeFragment.navigateToSearch(v);
                break;
            case 6:
                LoveDetailFragment.navigateUp3(v);
                break;
            case 7:
                HomeArtistsAdapter.navigateToArtistList(v);
                break;
            case 8:
                LovePlaylistDetailFragment.navigateBack(v);
                break;
            case 9:
                PlaylistDetailFragment.navigateUp(v);
                break;
            case 10:
                PlaylistFragment.navigateUp(v);
                break;
            case 11:
                SearchFragment.navigateBack(v);
                break;
            case 12:
                SingerDetailFragment.navigateUp(v);
                break;
            // Any actionType without its own case lands here, including 13 or a negative value.
            default:
                SingerFragment.navigateUp(v);
        }
    }
}
