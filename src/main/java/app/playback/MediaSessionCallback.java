/*
 * Forwards each media-session transport callback (play, pause, stop, seek, next, previous)
 * one-to-one to the MediaService it wraps. It keeps no state beyond that service.
 */
package app.playback;

import android.support.v4.media.session.MediaSessionCompat;

import com.dradeza.musicplayer.notification.MediaService;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    public final MediaService service;

    public MediaSessionCallback(MediaService service) {
        this.service = service;
    }

    @Override
    public final void onPlay() {
        service.play();
    }

    @Override
    public final void onPause() {
        service.pause();
    }

    @Override
    public final void onStop() {
        service.stop();
    }

    @Override
    public final void onSeekTo(long pos) {
        // pos is the target playback position in milliseconds and is passed on unchanged.
        service.seekTo(pos);
    }

    @Override
    public final void onSkipToNext() {
        service.next();
    }

    @Override
    public final void onSkipToPrevious() {
        service.prev();
    }

}
