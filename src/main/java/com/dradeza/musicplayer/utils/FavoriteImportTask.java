/*
 * Imports one song into a named source through PlaylistManager.addSong, taking its id, title and
 * artist from three parallel lists at the same index. All tasks of a batch share one failed-flag
 * array and one CountDownLatch, which ImportCompletionWaiter awaits before it reports a single
 * result.
 */
package com.dradeza.musicplayer.utils;

import android.util.Log;

import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class FavoriteImportTask implements Runnable {
    public final PlaylistManager importer;
    public final String sourceName;
    public final ArrayList songIds;
    public final int index;
    public final ArrayList titles;
    public final ArrayList artists;
    /**
     * A one-element array shared across the batch; a failing task sets its only slot to true, and
     * nothing here resets it.
     */
    public final boolean[] failed;
    public final CountDownLatch doneLatch;

    public FavoriteImportTask(PlaylistManager importer, String sourceName, ArrayList songIds, int index, ArrayList titles, ArrayList artists, boolean[] failed, CountDownLatch doneLatch) {
        this.importer = importer;
        this.sourceName = sourceName;
        this.songIds = songIds;
        this.index = index;
        this.titles = titles;
        this.artists = artists;
        this.failed = failed;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        try {
            // index must be valid in songIds, titles and artists alike.
            importer.addSong(sourceName, (String) songIds.get(index), (String) titles.get(index), (String) artists.get(index));
        } catch (Exception e) {
            failed[0] = true;
            Log.e(SelectDialogHelper.decodeString("703316262d292a1b0e03130c11"), SelectDialogHelper.decodeString("d7471a48793c5357034f4a07890c") + ((String) titles.get(index)), e);
        } finally {
            // Runs whether addSong succeeds or throws, even if the catch block throws too, so the
            // latch still reaches zero and the waiter's await returns.
            doneLatch.countDown();
        }
    }
}
