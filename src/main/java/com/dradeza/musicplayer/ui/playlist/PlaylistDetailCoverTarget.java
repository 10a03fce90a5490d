/*
 * Receives the cover bitmap that Glide loads and shows it in the header image. It then starts a
 * Palette extraction whose result goes to a CapturedListener built on the same binding.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;
import com.dradeza.musicplayer.CapturedListener;

public final class PlaylistDetailCoverTarget extends CustomTarget<Bitmap> {
    public final FragmentSonglistDetailBinding binding;

    public PlaylistDetailCoverTarget(FragmentSonglistDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        binding.image.setImageBitmap(bitmap);
        // Palette works in the background and calls the listener later, so the cover is already
        // visible before that listener runs.
        Palette.from(bitmap).generate(new CapturedListener(13, binding));
    }

    /**
     * Nothing is reset here, so binding.image keeps the last bitmap it was given.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
