package com.dradeza.musicplayer.utils;

import android.util.Log;

import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Imports one song, at position index, into a batch run on an executor. Several tasks share the
 * failed flag and the latch.
 */
public final class FavoriteImportTask implements Runnable {
    public final PlaylistManager importer;
    public final String sourceName;
    public final ArrayList titles;
    public final int index;
    public final ArrayList artists;
    public final ArrayList albums;
    public final boolean[] failed;
    public final CountDownLatch doneLatch;

    public FavoriteImportTask(PlaylistManager importer, String sourceName, ArrayList titles, int index, ArrayList artists, ArrayList albums, boolean[] failed, CountDownLatch doneLatch) {
        this.importer = importer;
        this.sourceName = sourceName;
        this.titles = titles;
        this.index = index;
        this.artists = artists;
        this.albums = albums;
        this.failed = failed;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        PlaylistManager importer = this.importer;
        String sourceName = this.sourceName;
        ArrayList titles = this.titles;
        int index = this.index;
        ArrayList artists = this.artists;
        ArrayList albums = this.albums;
        boolean[] failed = this.failed;
        CountDownLatch doneLatch = this.doneLatch;
        try {
            // index must be valid in titles, artists and albums alike.
            importer.addSong(sourceName, (String) titles.get(index), (String) artists.get(index), (String) albums.get(index));
        } catch (Exception e) {
            // One failure marks the whole batch as failed. The flag is never reset here.
            failed[0] = true;
            Log.e(SelectDialogHelper.decodeString("703316262d292a1b0e03130c11"), SelectDialogHelper.decodeString("d7471a48793c5357034f4a07890c") + ((String) artists.get(index)), e);
        } finally {
            // Counts down on success and failure alike, so the waiter's await always finishes once
            // every task has run.
            doneLatch.countDown();
        }
    }
}
