/*
 * Applies system bar insets to the song list screen. The view it is attached to gets 15dp padding
 * on every side, and srl gets a bottom margin so the list ends above the bottom bar and a further
 * 72dp. The insets are consumed, so views inside receive none.
 */
package com.dradeza.musicplayer.ui.home;

import static com.dradeza.musicplayer.utils.AppUtils.dp2px;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

public final class SongListInsetsListener implements OnApplyWindowInsetsListener {

    public final SongListFragment fragment;
    public final FragmentSonglistBinding binding;

    public SongListInsetsListener(SongListFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bounds = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        //四边各加15dp的padding
        view.setPadding(
                dp2px(fragment.context, 15f),
                dp2px(fragment.context, 15f),
                dp2px(fragment.context, 15f),
                dp2px(fragment.context, 15f)
        );
        //srl下端的margin为系统栏底部inset再加上72dp
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
        // Unlike dp2px above, this uses ViewUtils.dpToPx, whose float result is truncated to int.
        // At density 2.75, 72dp is 198px, so a 66px bottom inset gives a 264px margin.
        lp.setMargins(0, 0, 0, bounds.bottom + (int) ViewUtils.dpToPx(fragment.context, 72));
        return WindowInsetsCompat.CONSUMED;
    }
}
