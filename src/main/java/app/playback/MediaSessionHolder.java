package app.playback;

import android.support.v4.media.session.MediaSessionCompat;

/** Holds the media session MediaService creates, for the notification and the metadata. */
public final class MediaSessionHolder {

    private static MediaSessionHolder instance;

    public MediaSessionCompat session;

    public static MediaSessionHolder getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                instance = new MediaSessionHolder();
            }
        }
        return instance;
    }
}
