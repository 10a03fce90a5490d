/*
 * Drives the main screen's player through PlayerControllerCallback, which is fed directly, and a
 * MediaSessionCompat the test owns. The session's controller is installed in
 * MediaControllerProvider, so the screen's transport calls reach ShadowTransportControls.calls,
 * which is cleared before each test. Each test starts from a queue of three empty rows, shared by
 * the list adapter and PlaylistHolder, with count 0. pendingProgress counts queued runs of the
 * progress runnable, which lets the tests check that ticks never pile up and that dragging and
 * pausing stop them.
 */
package com.dradeza.musicplayer;

import static com.dradeza.musicplayer.PlayerControllerCallback.decodeHexXor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ActivityMainBinding;
import com.dradeza.musicplayer.ui.home.HomeScreen;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.playback.PlaylistHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerCallbackTest {
    // The keys the callback reads, through its own decoder.
    private static final String TITLE = decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f6a0d0d0819");
    private static final String ARTIST = decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7f03160d0a17");
    private static final String DURATION = decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7a011703050d1611");

    /**
     * Set again in startMain before each test.
     */
    private MainActivity activity;
    private ActivityMainBinding binding;
    private PlayerControllerCallback callback;
    private MediaSessionCompat session;

    @Before
    public void startMain() {
        activity = HomeScreen.launch();
        binding = MainActivity.getBinding(activity);
        // The getter gives a broader type, so the test casts it to reach onMetadataChanged and
        // onPlaybackStateChanged.
        callback = (PlayerControllerCallback) MainActivity.getControllerCallback(activity);
        session = new MediaSessionCompat(activity, "test");
        // A controller over the test's own session makes its transport calls go through the
        // platform TransportControls, which the shadow writes down.
        MediaControllerProvider.getInstance().controller = new MediaControllerCompat(activity, session.getSessionToken());
        // The list is static and outlives each test; clearing it lets each test compare the exact
        // sequence.
        ShadowTransportControls.calls.clear();

        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(new HashMap<>());
        }
        // The adapter and the playlist get the same list, so a row's position and
        // PlaylistHolder.count refer to the same entry.
        MainActivity.musicAdapter.refreshData(rows);
        PlaylistHolder.getInstance().items = rows;
        PlaylistHolder.getInstance().count = 0;
    }

    /** Other tests expect no controller unless they set one. */
    @After
    public void dropController() {
        MediaControllerProvider.getInstance().controller = null;
    }

    private static MediaMetadataCompat track(String title, String artist, long duration) {
        // The title and artist go in as strings and the duration as a long in milliseconds, each
        // under the key the callback reads.
        return new MediaMetadataCompat.Builder()
                .putString(TITLE, title)
                .putString(ARTIST, artist)
                .putLong(DURATION, duration)
                .build();
    }

    private static PlaybackStateCompat state(int state) {
        // Position 0 at normal speed; only the state matters to these tests.
        return new PlaybackStateCompat.Builder().setState(state, 0, 1f).build();
    }

    /** How many runs of the progress runnable wait on the main looper. */
    private int pendingProgress() {
        Runnable progress = MainActivity.getProgressRunnable(activity);
        int count = 0;
        // Walks the looper's pending messages as a linked list through the hidden mMessages and
        // next fields. A count of 2 would mean two ticks racing each other.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            // Compares by identity, so only posts of this very runnable count.
            if (m.getCallback() == progress) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void rowTapAndPlayerButtonsReachTheTransportControls() {
        BaseAdapter.BindingHolder row = MainActivity.musicAdapter.createViewHolder(binding.listRv, 0);
        MainActivity.musicAdapter.bindViewHolder(row, 2);
        row.itemView.performClick();
        // Tapping the row at position 2 makes it the current entry.
        assertEquals(2, PlaylistHolder.getInstance().count);

        // Gives the player sheet a track before its buttons are pressed.
        callback.onMetadataChanged(track("Song", "Singer", 200_000));
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PLAYING));
        binding.playFab.performClick();
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PAUSED));
        binding.headerPlayButton.performClick();
        binding.nextButton.performClick();
        binding.prevButton.performClick();
        // The row tap sends the first play. The fab pauses while playing, the header button plays
        // while paused, then come next and previous in the order clicked.
        assertEquals(Arrays.asList("play", "pause", "play", "next", "previous"), ShadowTransportControls.calls);
    }

    @Test
    public void aQueueRowsMoreOpensItsMenuExpanded() {
        BaseAdapter.BindingHolder row = MainActivity.musicAdapter.createViewHolder(binding.listRv, 0);
        MainActivity.musicAdapter.bindViewHolder(row, 1);
        // Opens the menu for the queue row at position 1.
        row.itemView.findViewById(R.id.more).performClick();
        // The sheet is shown and its behavior set through posted work, so the looper runs before
        // the checks.
        ShadowLooper.idleMainLooper();

        BottomSheetDialog menu = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, menu.getBehavior().getState());
    }

    @Test
    public void metadataAndStateRefreshTheSheets() {
        // The callback takes the highlighted row from PlaylistHolder.count, which the selection
        // check expects to be 1.
        PlaylistHolder.getInstance().count = 1;
        callback.onMetadataChanged(track("Song", "Singer", 205_000));

        assertEquals("Song", binding.headerSong.getText().toString());
        assertEquals("Singer", binding.headerSinger.getText().toString());
        assertEquals("Song", binding.songName.getText().toString());
        assertEquals("Singer", binding.songSinger.getText().toString());
        // The header bar and the slider both take the duration in milliseconds as their maximum.
        assertEquals(205_000, binding.headerProgress.getMax());
        assertEquals(205_000f, binding.seekbar.getValueTo(), 0f);
        // 205,000 ms is 3 minutes and 25 seconds, shown as 03:25.
        assertEquals("03:25", binding.max.getText().toString());
        assertEquals(1, MainActivity.musicAdapter.getSelection());

        callback.onPlaybackStateChanged(state(PlaybackStateCompat.STATE_PLAYING));
        // While playing, the fab offers pause; when paused it goes back to play_arrow.
        assertEquals(R.drawable.pause, Shadows.shadowOf(binding.playFab.getDrawable()).getCreatedFromResId());
        callback.onPlaybackStateChanged(state(PlaybackStateCompat.STATE_PAUSED));
        assertEquals(R.drawable.play_arrow, Shadows.shadowOf(binding.playFab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void progressAndSeekDoNotPileUp() {
        callback.onMetadataChanged(track("Song", "Singer", 200_000));
        callback.onMetadataChanged(track("Next", "Singer", 200_000));
        callback.onPlaybackStateChanged(state(PlaybackStateCompat.STATE_PLAYING));
        callback.onPlaybackStateChanged(state(PlaybackStateCompat.STATE_PLAYING));
        // Two track changes and two PLAYING states still leave exactly one tick queued.
        assertEquals(1, pendingProgress());

        // A drag stops the progress, shows the thumb's time, and seeks once on release.
        long now = SystemClock.uptimeMillis();
        float y = binding.seekbar.getHeight() / 2f;
        // A press at half the slider's width on a 200,000 ms track lands on 100,000 ms, so the
        // time reads 01:40 and the tick is gone.
        binding.seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, binding.seekbar.getWidth() / 2f, y, 0));
        assertEquals(0, pendingProgress());
        assertEquals("01:40", binding.time.getText().toString());
        binding.seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, binding.seekbar.getWidth() / 2f, y, 0));
        // Release seeks once to the thumb's value, and the tick is queued again.
        assertEquals(Arrays.asList("seek 100000"), ShadowTransportControls.calls);
        assertEquals(1, pendingProgress());

        callback.onPlaybackStateChanged(state(PlaybackStateCompat.STATE_PAUSED));
        // Pausing removes the queued tick.
        assertEquals(0, pendingProgress());
    }

    @Test
    public void sliderLabelIsTheTimeAndAnUnknownDurationStillDraws() {
        // 65,000 ms is one minute and five seconds, so the label reads 01:05.
        assertEquals("01:05", new StatelessListener(12).getFormattedValue(65_000f));
        // A stream without a duration: the slider must keep a range it can draw.
        callback.onMetadataChanged(track("Live", "Singer", 0));
        // Drawing into a 400 by 100 bitmap must not throw when the track's duration is 0.
        binding.seekbar.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    }
}
