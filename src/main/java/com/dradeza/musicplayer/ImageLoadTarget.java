package com.dradeza.musicplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dradeza.musicplayer.application.DispatchTask;
import com.dradeza.musicplayer.notification.MediaService;

import java.util.HashMap;

import com.dradeza.musicplayer.ResourceCallback;
import imagetarget.ImageTarget;
import com.dradeza.musicplayer.BaseTarget;
import playback.NotificationHelper;

/**
 * A multipurposed loader.
 */
public final class ImageLoadTarget extends ImageTarget {
	public final BaseTarget target;
	public final int mode;

	public ImageLoadTarget(BaseTarget target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onLoadCleared(Drawable placeholder) {
		// Every mode ends in applyErrorPlaceholder, which is empty, so clearing has no effect
		// here.
		switch (this.mode) {
			default:
				applyErrorPlaceholder(placeholder);
		}
	}

	@Override
	public void onResourceReady(Object resource,
	                            ResourceCallback callback) {
		// Mode 0 requires the target to be a CoverUrlLoader, and the default requires a
		// DispatchTask. The resource must be a Bitmap in both, or the casts throw
		// ClassCastException.
		switch (this.mode) {
			case 0:
				Bitmap bitmap = (Bitmap) resource;
				CoverUrlLoader coverUrlLoader = (CoverUrlLoader) target;
				MainActivity.getBinding(coverUrlLoader.host.activity).headerIcon.setImageBitmap(bitmap);
				MainActivity.getBinding(coverUrlLoader.host.activity).icon.setImageBitmap(bitmap);
				break;
			default:
				Bitmap cover = (Bitmap) resource;
				DispatchTask dispatchTask = (DispatchTask) target;
				// The cover is stored on the service first, so the notification below gets it back
				// through getCover.
				MediaService.setCover((MediaService) dispatchTask.service, cover);
				NotificationHelper notificationHelper = NotificationHelper.getInstance();
				MediaService service = (MediaService) dispatchTask.service;
				Bitmap serviceCover = MediaService.getCover(service);
				int state = MediaService.getPlaybackState(service).ᛱᛱᛱᛱᛴ;
				HashMap map = (HashMap) dispatchTask.songInfo;
				notificationHelper.showNotification(service, map, serviceCover, state);
		}
	}

	private void applyErrorPlaceholder(Drawable placeholder) {

	}

	private void applyPlaceholder(Drawable placeholder) {

	}
}
