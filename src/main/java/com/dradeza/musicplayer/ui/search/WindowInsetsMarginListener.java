/*
 * Lifts the view above the system bars by setting its bottom margin to the bars' bottom inset plus
 * 68 dp on every insets pass, then returns CONSUMED.
 */
package com.dradeza.musicplayer.ui.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.dradeza.musicplayer.utils.AppUtils;

public final class WindowInsetsMarginListener implements OnApplyWindowInsetsListener {
    public final SearchFragment fragment;

    public WindowInsetsMarginListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // The cast requires the view's layout params to be CoordinatorLayout params, and the left,
        // top and right margins are reset to 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, insets.bottom + AppUtils.dp2px(this.fragment.context, 68.0f));
        return WindowInsetsCompat.CONSUMED;
    }
}
