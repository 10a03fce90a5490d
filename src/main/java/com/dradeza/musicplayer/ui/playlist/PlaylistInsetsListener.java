/*
 * Fits the playlist list screen around the system bars. The view gets a fixed 15dp padding on
 * every side, and the refresh layout's bottom margin is set to the bottom inset plus 68dp.
 * Returning CONSUMED leaves descendant views with no insets to apply.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;
import com.dradeza.musicplayer.utils.AppUtils;

public final class PlaylistInsetsListener implements OnApplyWindowInsetsListener {
    public final PlaylistFragment fragment;
    public final FragmentSonglistBinding binding;

    public PlaylistInsetsListener(PlaylistFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Get the insets.  This will include the dimensions of the navigation bar.
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        view.setPadding(AppUtils.dp2px(fragment.context, 15.0F),
                AppUtils.dp2px(fragment.context, 15.0F),
                AppUtils.dp2px(fragment.context, 15.0F),
                AppUtils.dp2px(fragment.context, 15.0F));

        CoordinatorLayout.LayoutParams mlp = (CoordinatorLayout.LayoutParams)binding.srl.getLayoutParams();
        // dpToPx returns a float that the cast truncates. Example: at density 2.75, 68dp is 187px,
        // and with a 66px bottom inset the margin becomes 253px.
        mlp.setMargins(0, 0, 0, systemBarInsets.bottom +
                (int) ViewUtils.dpToPx(fragment.context, 68));

        // Return CONSUMED if you don't want the window insets to keep passing
        // down to descendant views.
        return WindowInsetsCompat.CONSUMED;
    }
}
