/*
 * Palette callback that tints both buttons of the detail screen with the cover's dark muted
 * colour. If the palette has no such swatch, it falls back to black. kind selects a branch, but
 * both branches do the same work, so any value gives the same tint.
 */
package com.dradeza.musicplayer.ui.bang;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;

public final class PaletteTintListener implements Palette.PaletteAsyncListener {
    public final int kind;
    public final FragmentBangDetailBinding binding;
    public PaletteTintListener(FragmentBangDetailBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onGenerated(Palette palette) {
        switch (this.kind) {
            case 0: {
                FragmentBangDetailBinding binding = this.binding;
                // Both buttons ask the same palette for the same swatch, so they always end up
                // with an identical tint.
                binding.button1.setBackgroundTintList(ColorStateList.valueOf(palette.getDarkMutedColor(Color.BLACK)));
                binding.button2.setBackgroundTintList(ColorStateList.valueOf(palette.getDarkMutedColor(Color.BLACK)));
                break;
            }
            default: {
                FragmentBangDetailBinding binding = this.binding;
                binding.button1.setBackgroundTintList(ColorStateList.valueOf(palette.getDarkMutedColor(Color.BLACK)));
                binding.button2.setBackgroundTintList(ColorStateList.valueOf(palette.getDarkMutedColor(Color.BLACK)));
                break;
            }
        }
    }
}
