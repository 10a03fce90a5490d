/*
 * Recomputes the activity's bottom bar, header, player and peek heights when the system bar insets
 * change, and skips repeat dispatches that carry the same insets. It returns CONSUMED, so child
 * views receive no further inset dispatch and rely on the sizes set here.
 */
package com.dradeza.musicplayer;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.dradeza.musicplayer.utils.AppUtils;


/** Keeps persistent layout spacing aligned with Android window insets. */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
	
	public final MainActivity activity;

    public WindowInsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        MainActivity activity = this.activity;
        // Runs on the first dispatch or when the insets differ from the stored ones; Insets.equals
        // compares all four sides, so a navigation bar moving from bottom to side counts as a
        // change.
        if (!MainActivity.hasInsets(activity) || !systemBars.equals(MainActivity.getLastInsets(activity))) {
            MainActivity.storeInsets(activity, systemBars);
            MainActivity.updateLayoutForInsets(activity);
            // The bottom bar and header add the bottom inset to their base sizes: if 148 dp
            // converts to 296 px, a 48 px inset gives 344 px. The player height ignores insets.
            MainActivity.setBottomBarHeight(activity, AppUtils.dp2px(MainActivity.getContext(activity), 148.0F) + systemBars.bottom);
            MainActivity.setHeaderHeight(activity, AppUtils.dp2px(MainActivity.getContext(activity), 68.0F) + systemBars.bottom);
            MainActivity.setPlayerHeight(activity, AppUtils.dp2px(MainActivity.getContext(activity), 80.0F));
            activity.behavior.setPeekHeight(MainActivity.getPeekHeight(activity));
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
