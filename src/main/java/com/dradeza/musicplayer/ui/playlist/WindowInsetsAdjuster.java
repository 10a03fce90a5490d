/*
 * Lays out the love playlist detail screen around the system bars. The view that receives insets
 * gets fixed vertical padding, the refresh layout is raised above the bottom bar plus a fixed gap,
 * and the toolbar is moved below the top bar.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.utils.AppUtils;

public final class WindowInsetsAdjuster implements OnApplyWindowInsetsListener {

    public final LovePlaylistDetailFragment fragment;
    public final FragmentBangDetailBinding binding;

    public WindowInsetsAdjuster(LovePlaylistDetailFragment f, FragmentBangDetailBinding b) {
        fragment = f;
        binding = b;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding is a constant 10 dp top and bottom whatever the insets are. Horizontal
        // padding is zero.
        v.setPadding(AppUtils.dp2px(fragment.context, 0f),
                AppUtils.dp2px(fragment.context, 10f),
                AppUtils.dp2px(fragment.context, 0f),
                AppUtils.dp2px(fragment.context, 10f));
        ((CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams())
                .setMargins(0, 0, 0, barInsets.bottom + AppUtils.dp2px(fragment.context, 68f));
        ((com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams()).topMargin = barInsets.top;
        // Returning CONSUMED keeps these insets from reaching child views, so they cannot rely on
        // them.
        return WindowInsetsCompat.CONSUMED;
    }
}
