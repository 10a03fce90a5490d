/*
 * Handles a finished Glide bitmap load and sends it on according to mode. Mode 0 puts the bitmap
 * into the header and icon views of the activity reached through a CoverUrlLoader. Any other mode
 * stores it on the MediaService held by a Registry, then shows a notification built from that
 * service. Clearing a load goes to an empty handler.
 */
package com.dradeza.musicplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradeza.musicplayer.application.Registry;
import com.dradeza.musicplayer.notification.MediaService;

import java.util.HashMap;

import app.playback.NotificationHelper;

/**
 * A multipurposed loader.
 */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
	/**
	 * Its runtime type must match mode: a CoverUrlLoader for mode 0, a Registry otherwise. A
	 * mismatch throws ClassCastException in onResourceReady.
	 */
	public final callback.ResultCallback target;
	public final int mode;

	public ImageLoadTarget(callback.ResultCallback target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onLoadCleared(@Nullable Drawable placeholder) {
		// Every mode falls to the same empty handler, so clearing changes neither the views nor
		// the notification.
		switch (this.mode) {
			default:
				applyErrorPlaceholder(placeholder);
		}
	}

	@Override
	public void onResourceReady(@NonNull Bitmap resource,
	                            @Nullable Transition<? super Bitmap> callback) {
		// Mode 0 requires the target to be a CoverUrlLoader, and the default requires a
		// Registry.
		switch (this.mode) {
			case 0:
				Bitmap bitmap = (Bitmap) resource;
				CoverUrlLoader coverUrlLoader = (CoverUrlLoader) target;
				MainActivity.getBinding(coverUrlLoader.host.activity).headerIcon.setImageBitmap(bitmap);
				MainActivity.getBinding(coverUrlLoader.host.activity).icon.setImageBitmap(bitmap);
				break;
			default:
				Bitmap cover = (Bitmap) resource;
				Registry dispatchTask = (Registry) target;
				// The cover is stored on the service first, so the notification below gets it back
				// through getBitmap.
				MediaService.setBitmap((MediaService) dispatchTask.target, cover);
				NotificationHelper notificationHelper = NotificationHelper.getInstance();
				MediaService service = (MediaService) dispatchTask.target;
				Bitmap serviceCover = MediaService.getBitmap(service);
				// The service's current playback state code is read here and passed to the
				// notification together with the stored cover.
				int state = MediaService.getPlaybackState(service).getState();
				// The extra object is cast to a raw HashMap, so anything else stored there throws
				// ClassCastException before the notification is shown.
				HashMap map = (HashMap) dispatchTask.extra;
				notificationHelper.showNotification(service, map, serviceCover, state);
		}
	}

	private void applyErrorPlaceholder(Drawable placeholder) {

	}

	private void applyPlaceholder(Drawable placeholder) {

	}
}
