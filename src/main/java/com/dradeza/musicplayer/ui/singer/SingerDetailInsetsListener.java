/*
 * Applies system bar insets to the singer detail screen. It sets the view's padding to a fixed 10
 * dp at top and bottom, lifts the refresh layout above the bottom edge by the bottom inset plus 68
 * dp, and pushes the toolbar down by the top inset. The insets are returned as consumed, so
 * descendants do not apply them again.
 */
package com.dradeza.musicplayer.ui.singer;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;
import com.dradeza.musicplayer.utils.AppUtils;

public final class SingerDetailInsetsListener implements OnApplyWindowInsetsListener {

    public final SingerDetailFragment fragment;
    public final FragmentSingerDetailBinding binding;

    public SingerDetailInsetsListener(SingerDetailFragment fragment, FragmentSingerDetailBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        SingerDetailFragment fragment = this.fragment;
        // The padding is fixed in dp and ignores the insets, so repeated inset dispatches always
        // give the same result.
        view.setPadding(
                AppUtils.dp2px(fragment.context, 0.0F),
                AppUtils.dp2px(fragment.context, 10.0F),
                AppUtils.dp2px(fragment.context, 0.0F),
                AppUtils.dp2px(fragment.context, 10.0F)
        );

        FragmentSingerDetailBinding binding = this.binding;

        int paddingInDp = 68;
        // For example, a 48 px bottom inset at density 2 gives 48 + 136 = 184 px of bottom margin
        // on the refresh layout.
        int bottomNav = insets.bottom
                + (int) ViewUtils.dpToPx(fragment.context, paddingInDp);

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
        params.setMargins(0, 0, 0, bottomNav);
        ((com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams()).topMargin = insets.top;
        return WindowInsetsCompat.CONSUMED;
    }
}
