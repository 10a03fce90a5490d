/*
 * Starts the splash countdown once the MotionLayout transition completes. It shows the duration in
 * seconds, starts a SkipCountDownTimer for that length and binds the skip button to that timer.
 * The other three callbacks are empty.
 */
package com.dradeza.musicplayer;

import android.os.CountDownTimer;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.dradeza.musicplayer.databinding.ActivityStartBinding;

public final class MotionTransitionListener implements MotionLayout.TransitionListener {
    public final StartCallback owner;

    public MotionTransitionListener(StartCallback startCallback) {
        this.owner = startCallback;
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int i) {
        StartCallback startCallback = this.owner;
        ((ActivityStartBinding) startCallback.activity.binding).skipText.setText(String.valueOf(StartActivity.getDuration(startCallback.activity)));
        // The duration is in seconds and the timer takes milliseconds, so 5 seconds becomes 5000
        // ms; the long literal keeps the product in long arithmetic.
        CountDownTimer start = new SkipCountDownTimer(this, StartActivity.getDuration(startCallback.activity) * 1000L).start();
        ((ActivityStartBinding) startCallback.activity.binding).skip.setOnClickListener(new TimerClickListener(1, this, start));
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int i, boolean z, float f) {
    }
}
