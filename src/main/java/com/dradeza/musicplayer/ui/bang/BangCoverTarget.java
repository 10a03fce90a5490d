/*
 * Glide target for the detail screen's cover image. When a bitmap arrives it is shown in the image
 * view, and a palette is generated from it so that PaletteTintListener with kind 0 can tint both
 * buttons later. Failed and cleared loads leave the view as it was.
 */
package com.dradeza.musicplayer.ui.bang;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BangCoverTarget extends CustomTarget<Bitmap> {
    public final FragmentBangDetailBinding binding;

    public BangCoverTarget(FragmentBangDetailBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        FragmentBangDetailBinding binding = this.binding;
        binding.image.setImageBitmap(bitmap);
        // Palette.generate with a listener runs off the calling thread and hands back the finished
        // palette later, so the buttons are tinted after the image is already visible.
        Palette.from(bitmap).generate(new PaletteTintListener(binding, 0));
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
