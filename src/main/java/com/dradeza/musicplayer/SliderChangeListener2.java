package com.dradeza.musicplayer;

/**
 * Holds only the callback; PlayerControllerCallback registers a new one on the seekbar for every
 * metadata change.
 */
public final class SliderChangeListener2 implements com.google.android.material.slider.u16f1u16f1u16f1u16f1u16f2 {
    public final PlayerControllerCallback callback;

    public SliderChangeListener2(PlayerControllerCallback callback) {
        this.callback = callback;
    }
}
