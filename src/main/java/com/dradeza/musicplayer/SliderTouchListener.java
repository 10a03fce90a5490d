package com.dradeza.musicplayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Holds only the callback; PlayerControllerCallback keeps one on the seekbar. A touch stops the
 * progress updates; letting go seeks there and starts them again.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final PlayerControllerCallback callback;

    public SliderTouchListener(PlayerControllerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
        MainActivity.getHandler(callback.activity).removeCallbacks(MainActivity.getProgressRunnable(callback.activity));
    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        MediaControllerProvider.getInstance().controller.getTransportControls().seekTo((long) slider.getValue());
        MainActivity.getHandler(callback.activity).post(MainActivity.getProgressRunnable(callback.activity));
    }
}
