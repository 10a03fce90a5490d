/*
 * Fits the playlist detail screen around the system bars. The view gets fixed vertical padding,
 * the refresh layout's bottom margin clears the bottom bar plus 68dp, and the toolbar starts below
 * the top bar. Each dispatch assigns these values rather than adding to them, so repeated inset
 * passes do not stack.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;
import com.dradeza.musicplayer.utils.AppUtils;

public final class PlaylistDetailInsetsListener implements OnApplyWindowInsetsListener {
    public final PlaylistDetailFragment fragment;
    public final FragmentSonglistDetailBinding binding;

    public PlaylistDetailInsetsListener(PlaylistDetailFragment fragment, FragmentSonglistDetailBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Get the insets.  This will include the dimensions of the navigation bar.
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        // The padding is 10dp at top and bottom and none at the sides, whatever the insets are.
        view.setPadding(AppUtils.dp2px(fragment.context, 0.0F),
                AppUtils.dp2px(fragment.context, 10.0F),
                AppUtils.dp2px(fragment.context, 0.0F),
                AppUtils.dp2px(fragment.context, 10.0F));

        CoordinatorLayout.LayoutParams mlp1 = (CoordinatorLayout.LayoutParams)binding.srl.getLayoutParams();
        // Example: with a 48px bottom inset, if dp2px gives 136px for 68dp at density 2, the
        // bottom margin becomes 184px.
        mlp1.setMargins(0, 0, 0,
                AppUtils.dp2px(fragment.context, 68.0F) + systemBarInsets.bottom);

        com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams mlp2 =
                (com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams)binding.toolbar.getLayoutParams();
        mlp2.topMargin = systemBarInsets.top;

        // Return CONSUMED if you don't want the window insets to keep passing
        // down to descendant views.
        return WindowInsetsCompat.CONSUMED;
    }
}
