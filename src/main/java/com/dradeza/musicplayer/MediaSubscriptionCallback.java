/*
 * A media-browser subscription callback overriding nothing, so each event keeps the library's
 * default handling.
 */
package com.dradeza.musicplayer;

public final class MediaSubscriptionCallback extends android.support.v4.media.MediaBrowserCompat.SubscriptionCallback {
}
