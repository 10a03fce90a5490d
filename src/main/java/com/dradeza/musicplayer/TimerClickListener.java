/*
 * Handles two kinds of click. Kind 0 passes the activity and alert dialog to MainActivity's timer
 * handler. Any other kind treats the owner as a MotionTransitionListener and the target as its
 * countdown: it stops the countdown, starts MainActivity from the start screen that owns the
 * listener, and finishes that screen.
 */
package com.dradeza.musicplayer;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Dispatches a click to MainActivity or skips the start countdown and opens MainActivity. */
public final class TimerClickListener implements View.OnClickListener {
	
	public final int kind;
    public final Object owner;
    public final Object target;

    public TimerClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
    		case 0:
    			MainActivity.handleTimerClick((MainActivity) this.owner, (AlertDialog) this.target, view);
    			break;
            default:
                // The countdown is cancelled before navigating, so it cannot keep running after
                // this screen finishes.
                MotionTransitionListener listener = (MotionTransitionListener) this.owner;
                ((CountDownTimer) this.target).cancel();
                StartCallback callback = listener.owner;
                callback.activity.startActivity(new Intent(callback.activity.context, MainActivity.class));
                // Finishing the start screen removes it from the back stack, so Back from
                // MainActivity does not return to it.
                callback.activity.finish();
                break;
        }
    }
}
