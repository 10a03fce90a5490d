/*
 * Glide target that receives the singer cover bitmap and shows it in the detail screen's image
 * view. It then hands the same bitmap to Palette for asynchronous colour extraction, and the
 * result goes to a CapturedListener built with the screen binding.
 */
package com.dradeza.musicplayer.ui.singer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradeza.musicplayer.CapturedListener;

public final class SingerDetailCoverTarget extends CustomTarget<Bitmap> {

    public final FragmentSingerDetailBinding binding;

    public SingerDetailCoverTarget(FragmentSingerDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        FragmentSingerDetailBinding binding = this.binding;
        binding.image.setImageBitmap(bitmap);
        // The image is set first, so the cover appears before the asynchronous palette pass
        // finishes.
        Palette.from(bitmap)
                .generate(new CapturedListener(15, binding));
    }
}
