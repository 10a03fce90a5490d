/*
 * Reacts when MediaScannerConnection finishes a scan by broadcasting an Intent that carries the
 * scanned file's Uri, so receivers can refresh. A failed scan's null Uri is sent as is.
 */
package com.dradeza.musicplayer.application;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;

    public MediaScanListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String string, Uri uri) {
        Intent intent = new Intent(ActionReceiver.decodeHexXorD("")).setData(uri);
        this.context.sendBroadcast(intent);
    }
}
