/*
 * Updates the activity's time label to follow the slider while the user drags it.
 */
package com.dradeza.musicplayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * While the user drags the seekbar, the time text follows the thumb.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final PlayerControllerCallback host;

    public SliderChangeListener(PlayerControllerCallback protocolHolder1) {
        this.host = protocolHolder1;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            // The float value is cast to long before formatting, so 12345.7 is formatted as 12345.
            MainActivity.getBinding(host.activity).time.setText(AppUtils.formatTime((long) value));
        }
    }
}
