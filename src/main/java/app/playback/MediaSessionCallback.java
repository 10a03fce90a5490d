package app.playback;

import android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f7_2;

import com.dradeza.musicplayer.notification.MediaService;

/**
 * Each session callback forwards straight to one MediaService method. The seek position is passed
 * on unchanged.
 */
public final class MediaSessionCallback extends u16f1u16f1u16f1u16f2u16f7_2 {

    public final MediaService service;

    public MediaSessionCallback(MediaService service) {
        this.service = service;
    }

    @Override
    public final void ᛱᛱᛱᛱᛳ() {
        service.play();
    }

    @Override
    public final void ᛱᛱᛱᛱᛲ() {
        service.pause();
    }

    @Override
    public final void ᛱᛱᛱᛱᛷ() {
        service.stop();
    }

    @Override
    public final void ᛱᛱᛱᛱᛴ(long pos) {
        service.seekTo(pos);
    }

    @Override
    public final void ᛱᛱᛱᛱᛵ() {
        service.next();
    }

    @Override
    public final void ᛱᛱᛱᛱᛶ() {
        service.prev();
    }

}
