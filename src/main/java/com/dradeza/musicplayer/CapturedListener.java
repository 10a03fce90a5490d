/*
 * Builds one listener object whose behavior depends on the kind it was built with and the object
 * it captured. Window insets are passed to StartActivity's handler. A palette's dark muted color
 * tints two buttons of a detail header. Tab setup goes to SingerFragment. Each callback casts the
 * captured object to the type that callback needs, so a listener only works for the callbacks that
 * match what it captured.
 */
package com.dradeza.musicplayer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;
import androidx.palette.graphics.Palette;

import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;
import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;
import com.dradeza.musicplayer.ui.singer.SingerFragment;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.download.ActionMarker;

/**
 * The app's merged listener over one captured object. Kind 8:
 * the start screen's insets; 13 and 15: tint a detail header's two buttons from its cover; 16:
 * a singer tab's title. With MainActivity captured it is the queue's "more" listener.
 */
public final class CapturedListener implements ViewUtils.OnApplyWindowInsetsListener,
        Palette.PaletteAsyncListener, TabLayoutMediator.TabConfigurationStrategy, ActionMarker {
    /**
     * Only onGenerated reads the kind; the other callbacks go by the captured object alone.
     */
    public final int kind;
    public final Object captured;

    public CapturedListener(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Casts the captured object to StartActivity whatever the kind, so only a listener built
        // around the start screen may be installed as an insets listener.
        return StartActivity.callApplyWindowInsets((StartActivity) captured, view, insets, padding);
    }

    @Override
    public void onGenerated(Palette palette) {
        // Black is the fallback when the palette found no dark muted swatch, so the buttons always
        // get a tint.
        ColorStateList tint = ColorStateList.valueOf(palette.getDarkMutedColor(Color.BLACK));
        // Kind 13 reads the captured object as a songlist detail binding; every other kind, 15
        // included, reads it as a singer detail binding.
        switch (kind) {
            case 13: {
                FragmentSonglistDetailBinding binding = (FragmentSonglistDetailBinding) captured;
                binding.button1.setBackgroundTintList(tint);
                binding.button2.setBackgroundTintList(tint);
                break;
            }
            default: {
                FragmentSingerDetailBinding binding = (FragmentSingerDetailBinding) captured;
                binding.button1.setBackgroundTintList(tint);
                binding.button2.setBackgroundTintList(tint);
                break;
            }
        }
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ((SingerFragment) captured).applyTabTitle(tab, position);
    }
}
