package com.dradeza.musicplayer;

import android.media.session.MediaController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of a controller's transport calls: Robolectric's session service drops them, so
 * this shadow writes each down instead. A test sets a controller over its own session and reads
 * {@link #calls}.
 */
@Implements(MediaController.TransportControls.class)
public class ShadowTransportControls {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected void play() {
        calls.add("play");
    }

    @Implementation
    protected void pause() {
        calls.add("pause");
    }

    @Implementation
    protected void stop() {
        calls.add("stop");
    }

    @Implementation
    protected void skipToNext() {
        calls.add("next");
    }

    @Implementation
    protected void skipToPrevious() {
        calls.add("previous");
    }

    @Implementation
    protected void seekTo(long position) {
        calls.add("seek " + position);
    }
}
