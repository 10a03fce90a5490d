/*
 * Counts the splash screen down in one-second ticks, updating the skip label and the circular
 * progress on each tick. On finish it sets the label, launches MainActivity and finishes
 * StartActivity. It reaches the activity through the MotionTransitionListener that started it.
 */
package com.dradeza.musicplayer;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dradeza.musicplayer.databinding.ActivityStartBinding;

public final class SkipCountDownTimer extends CountDownTimer {
    public final MotionTransitionListener owner;

    public SkipCountDownTimer(MotionTransitionListener motionTransitionListener, long j) {
        // The first argument is the total length in milliseconds; the second makes a tick fire
        // every 1000 ms.
        super(j, 1000L);
        this.owner = motionTransitionListener;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        cancel();
        MotionTransitionListener motionTransitionListener = this.owner;
        TextView textView = ((ActivityStartBinding) motionTransitionListener.owner.activity.binding).skipText;
        char[] charArray;
        String str;
        // Hex-decodes the label and XORs it with 0x20.
        try {
            charArray = new String("10").toCharArray();
            byte[] bArr = new byte[1];
            // Each pass turns one pair of hex characters into one byte; the loop runs once.
            for (int k = 0; k < 1; k++) {
                bArr[k] = (byte) ((("0123456789abcdef".indexOf(charArray[k * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(k * 2) + 1])) ^ 32);
            }
            str = new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }

        textView.setText(str);
        // Finishing StartActivity after starting MainActivity takes the splash off the back stack,
        // so Back does not return to it.
        motionTransitionListener.owner.activity.startActivity(new Intent(motionTransitionListener.owner.activity.context, MainActivity.class));
        motionTransitionListener.owner.activity.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Integer division truncates, so 4600 ms left shows 4. The progress is set to the
        // remaining milliseconds minus 1000, so 4600 ms gives 3600.
        MotionTransitionListener motionTransitionListener = this.owner;
        ((ActivityStartBinding) motionTransitionListener.owner.activity.binding).skipText.setText(String.valueOf(j / 1000));
        ((ActivityStartBinding) motionTransitionListener.owner.activity.binding).progressCircular.setProgressCompat(((int) j) - 1000, true);
    }
}
