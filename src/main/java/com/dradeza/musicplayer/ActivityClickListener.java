/*
 * Routes a view click to one of two StartActivity actions, picked by a mode integer fixed at
 * construction, so one listener class serves both buttons.
 */
package com.dradeza.musicplayer;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public ActivityClickListener(StartActivity startActivity, int i) {
        this.mode = i;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 exits the app; every other value, not only 1, opens the download page.
        switch (this.mode) {
            case 0:
                StartActivity.callExitApp(this.activity, view);
                return;
            default:
                StartActivity.callOpenDownloadPage(this.activity, view);
                return;
        }
    }
}
