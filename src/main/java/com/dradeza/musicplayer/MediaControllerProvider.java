package com.dradeza.musicplayer;

import android.support.v4.media.session.MediaControllerCompat;

/** Holds the media controller that MainActivity's browser connection builds. */
public final class MediaControllerProvider {
    private static final MediaControllerProvider INSTANCE = new MediaControllerProvider();

    public MediaControllerCompat controller;

    public static MediaControllerProvider getInstance() {
        return INSTANCE;
    }
}
