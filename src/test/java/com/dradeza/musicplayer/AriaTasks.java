package com.dradeza.musicplayer;

import android.content.Context;
import android.os.Environment;

import com.arialyy.aria.core.Aria;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The tests' host for Aria, which is one per process and outlives each test: what one test's
 * tasks leave behind must not hold up the next.
 */
public final class AriaTasks {
    private AriaTasks() {
    }

    /**
     * Sets the host up for a test's tasks. Aria retries a failed task through a delayed post on
     * the main looper, which the end of a test drops: a failure count above -1 ends a task at
     * once. Aria writes its error log under the app's folder on mounted storage (without one, into
     * the working folder).
     */
    public static void prepare(Context context) {
        Aria.get(context).getDownloadConfig().setReTryNum(-1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Aria hands a task's events to the main looper, where a failed task gives its slot back; the
     * end of a test drops what is still queued there, so each test lets them run first.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Aria drops a queue-wide command (add, remove all) within half a second of the previous one. */
    public static void pace() throws InterruptedException {
        Thread.sleep(600);
    }

    /** An address on this machine where nothing listens: a task for it fails at once. */
    public static String nowhere(String path) throws IOException {
        MockWebServer closed = new MockWebServer();
        closed.start();
        String url = closed.url(path).toString();
        closed.shutdown();
        return url;
    }
}
