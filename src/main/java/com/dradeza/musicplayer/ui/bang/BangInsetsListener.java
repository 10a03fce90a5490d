/*
 * Applies window insets to the list screen: it pads the list, lifts the refresh layout above the
 * bottom system bar plus 68 dp, and moves the toolbar below the top inset.
 */
package com.dradeza.musicplayer.ui.bang;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.utils.AppUtils;

public final class BangInsetsListener implements OnApplyWindowInsetsListener {
    public final BangDetailFragment fragment;
    public final FragmentBangDetailBinding binding;

    public BangInsetsListener(BangDetailFragment fragment, FragmentBangDetailBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Example: a bottom inset of 48 px plus 68 dp at density 2 (136 px) gives a 184 px bottom
        // margin. The toolbar's top margin becomes the top inset.
        Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // The 10 dp top and bottom padding is fixed and does not depend on the insets.
        view.setPadding(AppUtils.dp2px(this.fragment.context, 0.0f), AppUtils.dp2px(this.fragment.context, 10.0f), AppUtils.dp2px(this.fragment.context, 0.0f), AppUtils.dp2px(this.fragment.context, 10.0f));
        ((CoordinatorLayout.LayoutParams) this.binding.srl.getLayoutParams()).setMargins(0, 0, 0, systemBarsInsets.bottom + ((int) ViewUtils.dpToPx(this.fragment.context, 68)));
        ((com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams) this.binding.toolbar.getLayoutParams()).topMargin = systemBarsInsets.top;
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
