package com.dradeza.musicplayer;

import android.app.Activity;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dradeza.musicplayer.application.Application;

/** Subscribes to the browser root and creates the media controller once connected. */
public final class MediaConnectionCallback extends MediaBrowserCompat.ConnectionCallback {

    public final MainActivity activity;

    public MediaConnectionCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConnected() {
    	MainActivity activity = this.activity;
    	// An empty root id throws IllegalArgumentException out of onConnected, so no subscription
    	// or controller is set up.
    	String rootId = MainActivity.getMediaBrowser(activity).ᛱᛱᛱᛱᛱ.ᛱᛱᛱᛱᛲ.getRoot();
    	MediaBrowserCompat browser = MainActivity.getMediaBrowser(activity);
        if (TextUtils.isEmpty(rootId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        browser.ᛱᛱᛱᛱᛱ.ᛱᛱᛱᛱᛲ(rootId);
        MediaBrowserCompat browser2 = MainActivity.getMediaBrowser(activity);
        MediaBrowserCompat.SubscriptionCallback callback = MainActivity.getConnectionCallback(activity);
        if (TextUtils.isEmpty(rootId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        // A null subscription callback aborts before the subscribe call.
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        browser2.ᛱᛱᛱᛱᛱ.ᛱᛱᛱᛱᛱ(rootId, callback);
        Application application = Application.instance;
        android.support.v4.media.u16f1u16f1u16f1u16f1u16f6_2 browserImpl = MainActivity.getMediaBrowser(activity).ᛱᛱᛱᛱᛱ;
        // Lazily wrap the framework session token
        if (browserImpl.ᛱᛱᛱᛱᤝ == null) {
            browserImpl.ᛱᛱᛱᛱᤝ = MediaSessionCompat.Token.ᛱᛱᛱᛱᛱ(browserImpl.ᛱᛱᛱᛱᛲ.getSessionToken(), null);
        }
        MediaSessionCompat.Token token = browserImpl.ᛱᛱᛱᛱᤝ;
        MediaControllerCompat mediaController = new MediaControllerCompat(application, token);
        Activity hostActivity = (Activity) MainActivity.getContext(activity);
        View decorView = hostActivity.getWindow().getDecorView();
        // Storing the controller under this tag is how
        // MediaControllerCompat.getMediaController(activity) finds it.
        decorView.setTag(androidx.media.R.id.media_controller_compat_view_tag, mediaController);
        MediaSession.Token sessionToken = (MediaSession.Token) mediaController.ᛱᛱᛱᛱᛲ.ᛱᛱᛱᛱᛵ;
        // Gives the activity the framework controller, so hardware media and volume keys reach the
        // session.
        hostActivity.setMediaController(new MediaController(hostActivity, sessionToken));
        // Shared through the provider so other screens use the same controller instance.
        com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller = mediaController;
        MediaControllerCompat.Callback callback2 = MainActivity.getControllerCallback(activity);
        if (callback2 == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // A duplicate registration logs a warning and returns, leaving the earlier registration in
        // place.
        if (!mediaController.ᛱᛱᛱᛱᛳ.add(callback2)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
            return;
        }
        // A no-argument Handler needs a Looper on the current thread; callbacks are delivered on
        // that thread.
        Handler handler = new Handler();
        callback2.ᛱᛱᛱᛱᛴ(handler);
        android.support.v4.media.session.u16f1u16f1u16f1u16f1u191e_2 mediaControllerImplApi21 = mediaController.ᛱᛱᛱᛱᛱ;
        mediaControllerImplApi21.ᛱᛱᛱᛱᛱ.registerCallback(callback2.ᛱᛱᛱᛱᛱ, handler);
        // Checking for the session binder and updating the callback maps happen under one lock.
        synchronized (mediaControllerImplApi21.ᛱᛱᛱᛱᛲ) {
            if (mediaControllerImplApi21.ᛱᛱᛱᛱᛵ.ᛱᛱᛱᛱᛲ() != null) {
                android.support.v4.media.session.u16f1u16f1u16f1u16f1u191d_2 extraCallback = new android.support.v4.media.session.u16f1u16f1u16f1u16f1u191d_2(callback2);
                mediaControllerImplApi21.ᛱᛱᛱᛱᛴ.put(callback2, extraCallback);
                callback2.ᛱᛱᛱᛱᛳ = extraCallback;
                try {
                    mediaControllerImplApi21.ᛱᛱᛱᛱᛵ.ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛵ(extraCallback);
                    callback2.ᛱᛱᛱᛱᛳ(13, null, null);
                } catch (RemoteException exception) {
                    // A dead remote session is only logged. The framework callback registered
                    // above stays active.
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", exception);
                }
            } else {
                // No session binder yet: keep the callback pending
                callback2.ᛱᛱᛱᛱᛳ = null;
                mediaControllerImplApi21.ᛱᛱᛱᛱᛳ.add(callback2);
            }
        }
    }
}
