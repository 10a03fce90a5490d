/*
 * Runnable that either retries the start-up URL (mode 0) or fills the splash screen from the
 * StartActivity.peizhi config map (any other mode). The second mode sets the name and content
 * text, the countdown length, the progress ring and the image. It then starts the MotionLayout
 * transition whose completion begins the countdown. Both modes reach StartActivity through the
 * StartCallback they hold.
 */
package com.dradeza.musicplayer;

import transform.RoundCornerTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class StartRunnable implements Runnable {
    public final int mode;
    public final StartCallback callback;

    public StartRunnable(StartCallback startCallback, int i) {
        this.mode = i;
        this.callback = startCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StartActivity startActivity = this.callback.activity;
                // Passes the current try count as it is; this path does not raise the counter.
                StartActivity.invokeSwitchUrl(startActivity, StartActivity.getTries(startActivity));
                return;
            default:
                StartCallback startCallback = this.callback;
                StartActivity startActivity2 = startCallback.activity;
                startActivity2.binding
                        .name.setText(String.valueOf(StartActivity.peizhi.get(StartCallback.decodeString("98672d587d30535a064154357c5928"))));
                startActivity2.binding
                        .content.setText(String.valueOf(StartActivity.peizhi.get(StartCallback.decodeString("98672d587d30535a06427e345b54357c5928"))));
                // The duration entry is read as whole seconds (Gson reads numbers as doubles). A
                // missing or non-numeric value makes the parse throw here. The progress maximum
                // is in milliseconds, so 5 seconds gives 5000.
                StartActivity.setDuration(
                        startActivity2,
                        (int) Double.parseDouble(String.valueOf(StartActivity.peizhi.get(StartCallback.decodeString("98672d587d30535a064f4d164947035863334d6c31")))));
                // The progress ring starts full, at the duration in milliseconds, and
                // SkipCountDownTimer lowers it on each tick.
                startActivity2.binding
                        .progressCircular.setMax(StartActivity.getDuration(startActivity2) * 1000);
                startActivity2.binding
                        .progressCircular.setProgressCompat(StartActivity.getDuration(startActivity2) * 1000, true);
                // The listener attached next acts only when the transition completes, and that
                // completion starts the countdown.
                startActivity2.binding.motionLayout.transitionToEnd();
                startActivity2.binding
                        .motionLayout.setTransitionListener(new MotionTransitionListener(startCallback));
                ((RequestBuilder)
                        ((RequestBuilder)
                                Glide.with(startActivity2.context)
                                        .load(String.valueOf(StartActivity.peizhi.get(StartCallback.decodeString("98672d587d305f6c37"))))
                                        .centerCrop())
                        .priority(Priority.IMMEDIATE))
                        .apply(RequestOptions.bitmapTransform(
                                new RoundCornerTransformation(11, false)))
                        .into(startActivity2.binding.image);
                // The image above is loaded with Glide at immediate priority, center-cropped and
                // passed through RoundCornerTransformation. A click on it goes to
                // OwnerClickListener in mode 6 with this callback.
                startActivity2.binding
                        .image.setOnClickListener(new OwnerClickListener(6, startCallback));
                return;
        }
    }
}
