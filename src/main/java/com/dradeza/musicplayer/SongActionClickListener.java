/*
 * Starts a download of the song whose metadata this listener holds, using the host activity's
 * context and the root view of its binding. The media id taken from the metadata's description
 * identifies the song.
 */
package com.dradeza.musicplayer;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.dradeza.musicplayer.utils.MusicDownloader;

public final class SongActionClickListener implements View.OnClickListener {
    /**
     * Only read by the switch in onClick.
     */
    public final int actionType;
    public final PlayerControllerCallback host;
    public final MediaMetadataCompat metadata;

    public SongActionClickListener(PlayerControllerCallback host, MediaMetadataCompat metadata, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.metadata = metadata;
    }

    @Override
    public void onClick(View view) {
        // Both branches make the same call, so every actionType offers the same song's download.
        switch (actionType) {
            case 0:
                // The metadata must be non-null, or reading its description throws before the
                // download starts.
                MusicDownloader.startDownload(MainActivity.getContext(host.activity),
                        metadata.getDescription().getMediaId(),
                        MainActivity.getBinding(host.activity).getRoot());
                break;
            default:
                MusicDownloader.startDownload(MainActivity.getContext(host.activity),
                        metadata.getDescription().getMediaId(),
                        MainActivity.getBinding(host.activity).getRoot());
        }
    }
}
