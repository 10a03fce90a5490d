/*
 * Runs one of four background jobs picked by kind, casting its untyped fields differently for each
 * kind. The jobs are: loading the bang list, loading a singer's music list, resolving one track's
 * download URL, or waiting on a latch and then notifying the UI. Kind 2 counts a CountDownLatch
 * down; the default kind waits for a latch to reach zero.
 */
package com.dradeza.musicplayer.ui.bang;

import android.util.Log;

import com.dradeza.musicplayer.ui.singer.SingerDetailFragment;
import com.dradeza.musicplayer.utils.DownloadHelper;
import com.dradeza.musicplayer.utils.TrackMetadata;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import com.dradeza.musicplayer.utils.DownloadQueuedRunnable;

public final class BangTaskRunnable implements Runnable {
    /**
     * 0 and 1 load lists, 2 fetches one download URL, and any other value waits. The casts in run
     * throw ClassCastException if the fields do not match the kind.
     */
    public final int kind;
    public final Object argument;
    public final Object extra;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BangDetailFragment.runBangListTask((BangDetailFragment) this.target, (String) this.argument, (ExecutorService) this.extra);
                return;
            case 1:
                SingerDetailFragment.runGetMusicList((SingerDetailFragment) this.target, (String) this.argument, (ExecutorService) this.extra);
                return;
            case 2:
                DownloadHelper helper = (DownloadHelper) this.target;
                TrackMetadata task = (TrackMetadata) this.argument;
                CountDownLatch latch = (CountDownLatch) this.extra;
                try {
                    helper.fetchDownloadUrl(task);
                } catch (Exception e) {
                    Log.e(DownloadHelper.decode(""), DownloadHelper.decode("") + task.title, e);
                } finally {
                    // Counting down in finally means a failed fetch still releases the waiter.
                    latch.countDown();
                }
                return;
            default:
                DownloadHelper helper2 = (DownloadHelper) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    // Blocks until the latch reaches zero, then posts DownloadQueuedRunnable to
                    // the UI thread of the helper's activity.
                    countDownLatch.await();
                    helper2.activity.runOnUiThread(new DownloadQueuedRunnable(10, helper2));
                    return;
                } catch (InterruptedException e2) {
                    // Restores the interrupt flag so code further up can still see it.
                    Thread.currentThread().interrupt();
                    Log.e(DownloadHelper.decode(""), DownloadHelper.decode(""), e2);
                    return;
                } finally {
                    // The pool is shut down on both the normal and the interrupted path.
                    executor.shutdown();
                }
        }
    }

    /**
     * The parameter order is target, argument, extra, kind, which differs from the field order.
     */
    public BangTaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
