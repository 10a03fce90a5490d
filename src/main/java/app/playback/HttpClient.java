package app.playback;

import android.support.v4.media.session.MediaSessionCompat;

/** Holds the media session MediaService creates, for the notification and the metadata. */
public final class HttpClient {

    private static HttpClient instance;

    public MediaSessionCompat session;

    public static HttpClient getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                instance = new HttpClient();
            }
        }
        return instance;
    }
}
