/*
 * Robolectric tests of DownloadHelper on a real activity. They cover its multi-select dialog,
 * cutting an audio address out of a reply served by MockWebServer, and naming the files of queued
 * Aria downloads. The constructor calls AriaTasks.prepare before any test touches Aria. After each
 * test, stop settles Aria tasks and shuts the server down. queuedFrom detects a queued download by
 * asking Aria whether a task exists for the expected address.
 */
package com.dradeza.musicplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.dradeza.musicplayer.AriaTasks;
import com.dradeza.musicplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import storage.AppPaths;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity, helper and server.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final DownloadHelper helper = new DownloadHelper(activity, new ArrayList<>());
    private final MockWebServer server = new MockWebServer();

    public DownloadHelperTest() {
        AriaTasks.prepare(activity);
    }

    @After
    public void stop() throws Exception {
        // Settles Aria before the server goes away.
        AriaTasks.settle();
        server.shutdown();
    }

    /** A song row as the lists hand it over, under the app's own keys. */
    private static HashMap<String, Object> song(String id, String name, String singer) {
        HashMap<String, Object> song = new HashMap<>();
        song.put(DownloadHelper.decode("1e4c"), id);
        song.put(DownloadHelper.decode("194e4d49"), name);
        song.put(DownloadHelper.decode("1652475c5b46"), singer);
        return song;
    }

    private static TrackMetadata track(String name, String singer) {
        TrackMetadata track = new TrackMetadata();
        // Extras start as an empty map and path stays unset; queuedFrom fills path with the server
        // address.
        track.extras = new HashMap<>();
        track.title = name;
        track.singer = singer;
        return track;
    }

    @Test
    public void theDialogSelectsSelectsAllAndRequestsEachSelectedTrack() throws Exception {
        DownloadHelper batch = new DownloadHelper(activity, new ArrayList<>(List.of(
                song("1", "One", "A"), song("2", "Two", "B"), song("3", "Three", "C"))));
        batch.showDialog();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = batch.dialog.findViewById(R.id.rv);
        // Clicking row 1 selects only index 1. The neutral button then selects all three.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Set.of(1), batch.adapter.getSelectedItems());
        batch.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(3, batch.adapter.getSelectedItems().size());

        batch.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls for up to ten seconds, sleeping 20 ms and running main-looper work each turn,
        // until the dialog closes after its requests finish.
        long end = System.currentTimeMillis() + 10_000;
        while (batch.dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(batch.dialog.isShowing());
        assertFalse(AppUtils.loadingDialog.isShowing());
        // The audio address is hidden (blank): each track's request failed and was logged.
        int failed = 0;
        // Counts log entries under the helper's tag that carry an IllegalArgumentException. Three
        // means one per selected track.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DownloadHelper.decode("336a595843424f446076415c5c"))) {
            failed += item.throwable instanceof IllegalArgumentException ? 1 : 0;
        }
        assertEquals(3, failed);
    }

    /** Has the helper fetch body for song; returns whether it queued a download of audio. */
    private boolean queuedFrom(String song, String body, String audio) {
        // The server answers the helper's next request with this body, because track.path points
        // at it.
        server.enqueue(new MockResponse().setBody(body));
        TrackMetadata track = track(song, "A");
        track.path = server.url("/reply").toString();
        helper.fetchDownloadUrl(track);
        return Aria.download(this).taskExists(audio);
    }

    @Test
    public void theAddressIsCutFromTheReplyBetweenTheMarkers() throws IOException {
        String start = DownloadHelper.decode("02465f10");
        String end = DownloadHelper.decode("7d");
        String first = AriaTasks.nowhere("/first.mp3");
        String last = AriaTasks.nowhere("/last.mp3");
        String never = AriaTasks.nowhere("/never.mp3");
        // With both markers, the address between them is queued. With only the start marker, the
        // address runs to the end of the body and is still queued. With no start marker, nothing
        // is queued.
        assertTrue(queuedFrom("One", "{x" + start + first + end + "y}", first));
        assertTrue(queuedFrom("Two", "{x" + start + last, last));
        assertFalse(queuedFrom("Three", "{x" + never + end + "}", never));
    }

    @Test
    public void theFileIsNamedAfterTheSongAndSingerWithTheAddressExtension() throws IOException {
        // The query string after ".flac" does not reach the file name, which still ends in
        // "Singer.flac".
        String one = AriaTasks.nowhere("/audio/1.flac?quality=high");
        String two = AriaTasks.nowhere("/audio/2.flac");
        helper.startDownload(track("One/Live", "Singer"), one);
        helper.startDownload(track("Two", "Singer"), two);

        File first = new File(Aria.download(this).getFirstDownloadEntity(one).getFilePath());
        File second = new File(Aria.download(this).getFirstDownloadEntity(two).getFilePath());
        assertTrue(first.getPath().startsWith(AppPaths.getDownloadDir()));
        // A slash in a name makes no folder: both songs of one singer sit side by side.
        assertEquals(first.getParent(), second.getParent());
        // The name starts with the title and ends with the singer plus the address extension.
        // "One/Live" stays inside one file name.
        assertTrue(first.getName().startsWith("One") && first.getName().endsWith("Singer.flac"));
        assertTrue(second.getName().startsWith("Two") && second.getName().endsWith("Singer.flac"));
        // Two songs by one singer get distinct names.
        assertNotEquals(first.getName(), second.getName());
    }
}
