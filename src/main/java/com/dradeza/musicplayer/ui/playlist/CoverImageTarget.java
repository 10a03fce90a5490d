/*
 * Takes a cover bitmap loaded by Glide and shows it in the header image of the detail binding. It
 * then starts an asynchronous palette extraction, and PaletteTintListener receives the result
 * along with the same binding.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.ui.bang.PaletteTintListener;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CoverImageTarget extends CustomTarget<Bitmap> {
    public final FragmentBangDetailBinding binding;

    public CoverImageTarget(FragmentBangDetailBinding b) {
        binding = b;
    }

    /**
     * Left empty, so clearing the request does not reset binding.image.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap obj, @Nullable Transition<? super Bitmap> transition) {
        Bitmap it = (Bitmap) obj;
        binding.image.setImageBitmap(it);
        Palette.from(it).generate(new PaletteTintListener(binding, 1));
    }
}
