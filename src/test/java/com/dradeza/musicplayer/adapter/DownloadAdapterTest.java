/*
 * Runs real Aria downloads against a local MockWebServer and watches the rows of DownloadActivity.
 * The server answers each ranged request from a fixed 250,000-byte array at a throttled rate. One
 * test starts a task through DownloadAdapter.startTask. Its row's bar must move, then reach 100;
 * the saved file must match the array byte for byte, and a media scan must be recorded. The other
 * test presses one row's button through start, pause, resume and, once the download is done, open.
 * awaitRow polls the main looper until a row meets a given condition.
 */
package com.dradeza.musicplayer.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.dradeza.musicplayer.AriaTasks;
import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.databinding.ItemDownBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownloadAdapterTest {
    /**
     * The application context, which owns the folders the downloads are saved to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * The served bytes, filled in serveTheSong before each test.
     */
    private final byte[] song = new byte[250_000];
    /**
     * Set by openManagerWith; the row helpers read its list.
     */
    private DownloadActivity activity;

    @Before
    public void serveTheSong() throws IOException {
        for (int i = 0; i < song.length; i++) {
            // The cast wraps every 256 bytes, so a range served from the wrong offset fails the
            // final byte comparison.
            song[i] = (byte) i;
        }
        // Aria asks for byte ranges; the body is slow enough for progress to be reported.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The header reads "bytes=from-to" or "bytes=from-". substring(6) drops "bytes=",
                // so "bytes=1000-" gives from 1000 and to 249,999.
                String[] range = request.getHeader("Range").substring(6).split("-");
                int from = Integer.parseInt(range[0]);
                int to = range.length > 1 ? Integer.parseInt(range[1]) : song.length - 1;
                // A 206 response with a Content-Range giving the full length. The body is the
                // requested slice, throttled to 100,000 bytes a second, so the whole song takes
                // about 2.5 seconds.
                return new MockResponse().setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + song.length)
                        .setBody(new Buffer().write(song, from, to - from + 1))
                        .throttleBody(100_000, 1, TimeUnit.SECONDS);
            }
        });
        server.start();
        AriaTasks.prepare(context);
        // The host's storage: Aria checks the free space before it writes.
        ShadowStatFs.registerStats(context.getExternalFilesDir(null), 1000, 1000, 1000);
    }

    @After
    public void stop() throws Exception {
        // Queued Aria events run first, and only then does the server shut down.
        AriaTasks.settle();
        server.shutdown();
    }

    /** Opens the manager on a list whose newest task is one added (not started) for url. */
    private DownloadAdapter openManagerWith(String url, File target) throws InterruptedException {
        // Keeps this add out of the half-second window after any earlier queue-wide command.
        AriaTasks.pace();
        Aria.download(this).load(url).ignoreCheckPermissions()
                .setExtendField("{}").setFilePath(target.getPath()).add();
        // The activity is built after the add, so its list already holds the task.
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        return (DownloadAdapter) activity.binding.rv.getAdapter();
    }

    /** The shown row of the task saved as name, or null. */
    private ItemDownBinding row(String name) {
        // Only attached child views are searched, so a row scrolled out of view reads as null.
        for (int i = 0; i < activity.binding.rv.getChildCount(); i++) {
            ItemDownBinding row = ItemDownBinding.bind(activity.binding.rv.getChildAt(i));
            if (row.name.getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, looking at the top of the list (the newest tasks), until the row of
     * name meets condition; returns whether it did.
     */
    private boolean awaitRow(String name, Predicate<ItemDownBinding> condition) throws InterruptedException {
        // Gives up after 15 seconds, polling every 20 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Scrolling to the top keeps the newest rows attached, where row can find them.
            activity.binding.rv.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            // The row is looked up after each idle, since updates may rebind it to a different
            // view.
            if (row(name) != null && condition.test(row(name))) {
                return true;
            }
        }
        return false;
    }

    private static int icon(ItemDownBinding row) {
        // The resource the icon was created from tells play_arrow from pause.
        return shadowOf(row.button.getIcon()).getCreatedFromResId();
    }

    @Test
    public void startTaskDownloadsIntoTheListAndCompletionReachesActionReceiver() throws Exception {
        // A row first: the list's adapter takes its activity from its rows.
        DownloadAdapter adapter = openManagerWith(AriaTasks.nowhere("/missing.mp3"), new File(context.getFilesDir(), "missing.mp3"));
        // Saved under the external files folder, the one whose free space was registered.
        File file = new File(context.getExternalFilesDir(null), "started.mp3");
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(server.url("/song.mp3").toString());
        entity.setFilePath(file.getPath());
        entity.setStr("{}");
        DownloadAdapter.startTask(adapter, entity);

        // A running report moves the new row's bar before the task completes.
        assertTrue(awaitRow("started.mp3", row -> row.progressBar.getProgress() > 0 && row.progressBar.getProgress() < 100));
        assertTrue(awaitRow("started.mp3", row -> row.progressBar.getProgress() == 100));
        // The finished file must hold exactly the served bytes.
        assertArrayEquals(song, Files.readAllBytes(file.toPath()));
        // ActionReceiver heard Aria's completion broadcast and had the file scanned.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void theRowButtonStartsStopsResumesAndOpensByState() throws Exception {
        openManagerWith(server.url("/song.mp3").toString(), new File(context.getExternalFilesDir(null), "button.mp3"));
        // A task that was added but not started offers play.
        assertEquals(R.drawable.play_arrow, icon(row("button.mp3")));

        row("button.mp3").button.performClick();
        // Starting the task switches its button to pause.
        assertTrue(awaitRow("button.mp3", row -> icon(row) == R.drawable.pause));
        row("button.mp3").button.performClick();
        assertTrue(awaitRow("button.mp3", row -> icon(row) == R.drawable.play_arrow));
        // Pausing before the end leaves the bar below 100.
        assertTrue(row("button.mp3").progressBar.getProgress() < 100);
        row("button.mp3").button.performClick();
        // A third press resumes the task, and it runs to completion.
        assertTrue(awaitRow("button.mp3", row -> row.progressBar.getProgress() == 100));

        // A finished task's button opens its file.
        row("button.mp3").button.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The open action is wrapped in a chooser, so the view intent is read from its
        // EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent points at the downloaded file.
        assertEquals("button.mp3", view.getData().getLastPathSegment());
    }
}
