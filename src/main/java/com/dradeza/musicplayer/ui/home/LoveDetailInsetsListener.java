/*
 * Applies system bar insets to the love-detail screen. The view it is attached to gets fixed 10dp
 * top and bottom padding, srl gets a bottom margin that lifts it above the bottom bar, and the
 * toolbar is pushed below the top bar. The fragment is held only for the context used in each
 * dp2px conversion.
 */
package com.dradeza.musicplayer.ui.home;

import static com.dradeza.musicplayer.utils.AppUtils.dp2px;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dradeza.musicplayer.databinding.FragmentLoveDetailBinding;

//一个实现了OnApplyWindowInsetsListener接口的监听器
//根据SystemBar边框的insets（包含左右上下四个边框），用LoveDetailFragment的Binding实例调整界面
public final class LoveDetailInsetsListener implements OnApplyWindowInsetsListener {

    public final LoveDetailFragment fragment;

    public final FragmentLoveDetailBinding binding;

    public LoveDetailInsetsListener(LoveDetailFragment fragment, FragmentLoveDetailBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bounds = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        //detail界面上下各加10dp的padding，左右为0
        view.setPadding(
                dp2px(fragment.context, 0f),
                dp2px(fragment.context, 10f),
                dp2px(fragment.context, 0f),
                dp2px(fragment.context, 10f)
        );
        //srl下端的margin为系统栏底部inset再加上68dp
        ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
        // The bottom system bar inset plus 68dp: for example, a 48px bottom bar with 68dp at 204px
        // gives a 252px margin.
        lp.setMargins(0, 0, 0, bounds.bottom + dp2px(fragment.context, 68f));
        //toolbar位置要下移至SystemBar的下面
        com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams lp1 = (com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        lp1.topMargin = bounds.top;
        // Returning CONSUMED means views inside this one receive no insets.
        return WindowInsetsCompat.CONSUMED;
    }
}
