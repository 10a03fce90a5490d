/*
 * Keeps the singer list's refresh layout clear of the system bars plus a fixed 68dp band by
 * resetting its bottom margin whenever window insets arrive.
 */
package com.dradeza.musicplayer.ui.singer;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.databinding.FragmentSingerListBinding;

public final class SingerListInsetsListener implements OnApplyWindowInsetsListener {
    public final SingerListFragment fragment;
    public final FragmentSingerListBinding binding;

    public SingerListInsetsListener(SingerListFragment fragment, FragmentSingerListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // The margin is the bar inset plus 68dp in pixels: with a 48px bottom inset at density
        // 2.0, 68dp is 136px and the margin becomes 184px. The other three margins are forced to
        // 0.
        int px = (int) ViewUtils.dpToPx(this.fragment.context, 68);
        int i = insets.bottom;
        ((CoordinatorLayout.LayoutParams) this.binding.srl.getLayoutParams()).setMargins(0, 0, 0, i + px);
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
