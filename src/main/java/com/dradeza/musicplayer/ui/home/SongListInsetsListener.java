package com.dradeza.musicplayer.ui.home;

import static com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛲᛱ;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.u16f1u16f1u16f1u16f4u16f5_2;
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
                ᛱᛱᛱᛲᛱ(fragment.context, 15f),
                ᛱᛱᛱᛲᛱ(fragment.context, 15f),
                ᛱᛱᛱᛲᛱ(fragment.context, 15f),
                ᛱᛱᛱᛲᛱ(fragment.context, 15f)
        );
        //srl下端的margin为系统栏底部inset再加上72dp
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.srl.getLayoutParams();
        lp.setMargins(0, 0, 0, bounds.bottom + (int) u16f1u16f1u16f1u16f4u16f5_2.ᛱᛱᛱᛱᛴ(fragment.context, 72));
        return WindowInsetsCompat.CONSUMED;
    }
}
