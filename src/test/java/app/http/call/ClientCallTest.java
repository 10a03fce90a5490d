/*
 * Robolectric tests for ClientCall, built from HttpClient and run against a local MockWebServer.
 * Recorder stores the first result and whether it arrived on the main thread. await pumps the
 * paused main looper until that happens, because results are posted there. The tests check a
 * delivered body with its headers, failures from an error status, a blank URL and a blank header
 * name, and a per-call read timeout alongside default connect and write timeouts.
 */
package app.http.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import callback.ResultCallback;
import client.HttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ClientCallTest {
    private final MockWebServer server = new MockWebServer();

    /** Records what reached the callback and on which thread. */
    private static final class Recorder extends ResultCallback {
        Object body;
        Exception failure;
        boolean onMainThread;

        @Override
        public void onSuccess(Object body) {
            this.body = body;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Exception e) {
            failure = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @After
    public void stop() throws IOException {
        // Shuts down each test's server so its port and threads are released.
        server.shutdown();
    }

    private HttpClient request(String path) {
        HttpClient request = new HttpClient(18, false);
        request.url = server.url(path).toString();
        return request;
    }

    /** Runs the main looper until the callback has heard something. */
    private static void await(Recorder recorder) throws InterruptedException {
        // The 10-second cap ends the wait if no result comes, so the assertions fail instead of
        // the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (recorder.body == null && recorder.failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // The sleep lets the background request finish. Idling then runs the callback it
            // posted, which would otherwise wait in the paused looper.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void bodyReachesOnSuccessOnTheMainThreadWithTheHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("payload"));
        Recorder recorder = new Recorder();
        request("/songs").addHeader("User-Agent", "agent").build().enqueue(recorder);
        await(recorder);

        assertEquals("payload", recorder.body);
        assertTrue(recorder.onMainThread);
        RecordedRequest recorded = server.takeRequest();
        // No method is set on the request, so this checks that it defaults to GET.
        assertEquals("GET", recorded.getMethod());
        assertEquals("/songs", recorded.getPath());
        assertEquals("agent", recorded.getHeader("User-Agent"));
    }

    @Test
    public void errorStatusAndUnparsableUrlReachOnFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder status = new Recorder();
        request("/broken").build().enqueue(status);
        await(status);
        assertNull(status.body);
        // A 500 status arrives as an IOException with no body.
        assertTrue(status.failure instanceof IOException);
        assertTrue(status.onMainThread);

        // The app's hidden addresses and header names are blank: such a request fails through
        // the callback, not in the caller.
        Recorder blank = new Recorder();
        HttpClient request = new HttpClient(18, false);
        request.url = "";
        request.build().enqueue(blank);
        await(blank);
        assertTrue(blank.failure instanceof IllegalArgumentException);
        assertTrue(blank.onMainThread);

        Recorder blankHeader = new Recorder();
        request("/songs").addHeader("", "agent").build().enqueue(blankHeader);
        await(blankHeader);
        assertTrue(blankHeader.failure instanceof IllegalArgumentException);
        // Only the /broken request reached the server: the blank URL and the blank header name
        // both fail before anything is sent.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void perCallTimeoutsApplyAndUnsetOnesDefaultToTenSeconds() throws Exception {
        // The 2-second header delay is longer than the 300 ms read timeout set below.
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS));
        ClientCall call = request("/slow").build();
        call.setReadTimeout(300);
        Recorder recorder = new Recorder();
        call.enqueue(recorder);
        await(recorder);

        assertTrue(recorder.failure instanceof SocketTimeoutException);
        // Only the read timeout was set, so connect and write keep the 10,000 ms default.
        assertEquals(10_000L, call.getConnectTimeout());
        assertEquals(10_000L, call.getWriteTimeout());
    }
}
