/*
 * Runs once the activity's media browser connects to the playback service: it subscribes to the
 * browser root and builds a media controller from the session token. The controller is attached to
 * the hosting activity and stored in the shared MediaControllerProvider singleton for other code.
 * It also receives the activity's controller callback, so playback changes reach the UI.
 */
package com.dradeza.musicplayer;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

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
    	String rootId = MainActivity.getMediaBrowser(activity).getRoot();
    	MediaBrowserCompat browser = MainActivity.getMediaBrowser(activity);
        // Dropping any earlier subscription first means a reconnect ends up with a single
        // subscription using the current callback, not a second one.
        browser.unsubscribe(rootId);
        MediaBrowserCompat browser2 = MainActivity.getMediaBrowser(activity);
        MediaBrowserCompat.SubscriptionCallback callback = MainActivity.getSubscriptionCallback(activity);
        browser2.subscribe(rootId, callback);
        Application application = Application.instance;
        MediaControllerCompat mediaController = new MediaControllerCompat(application, browser2.getSessionToken());
        Activity hostActivity = (Activity) MainActivity.getContext(activity);
        // Gives the activity the controller, so hardware media and volume keys reach the session.
        MediaControllerCompat.setMediaController(hostActivity, mediaController);
        com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller = mediaController;
        // Registering last means the callback only starts receiving events after the controller is
        // attached and published.
        mediaController.registerCallback(MainActivity.getControllerCallback(activity));
    }
}
