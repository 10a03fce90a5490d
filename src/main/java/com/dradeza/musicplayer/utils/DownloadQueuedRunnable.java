package com.dradeza.musicplayer.utils;

/**
 * The app's merged UI runnable. Kind 10: the selected songs' downloads
 * are queued, so the loading dialog goes and the download dialog closes.
 */
public final class DownloadQueuedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DownloadQueuedRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadHelper helper = (DownloadHelper) owner;
        AppUtils.hideLoading();
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
    }
}
