/*
 * Checks that MusicIntentReceiver turns media-key intents into transport calls on the controller
 * from MediaControllerProvider. The controller is a real MediaControllerCompat over a session made
 * for the test, and ShadowTransportControls records the calls it receives. @After clears the
 * singleton's controller for other tests.
 */
package com.dradeza.musicplayer.notification;

import static com.dradeza.musicplayer.notification.MusicIntentReceiver.decryptString;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.dradeza.musicplayer.MediaControllerProvider;
import com.dradeza.musicplayer.ShadowTransportControls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MusicIntentReceiverTest {

    /** Other tests expect no controller unless they set one. */
    @After
    public void dropController() {
        MediaControllerProvider.getInstance().controller = null;
    }

    @Test
    public void mediaKeysDriveTheControllerOnKeyDown() {
        // The application serves both as the receiver's context and as the context for the
        // session.
        Context context = RuntimeEnvironment.getApplication();
        MediaControllerProvider.getInstance().controller =
                new MediaControllerCompat(context, new MediaSessionCompat(context, "test").getSessionToken());
        // The call list is static and shared, so it is cleared before anything is recorded.
        ShadowTransportControls.calls.clear();
        MusicIntentReceiver receiver = new MusicIntentReceiver();
        // The key order matches the order of the expected calls.
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP,
                KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        for (int key : keys) {
            // Each key is sent as a down event and then an up event.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // The action and the extra's name are the receiver's own, through its decoder.
                receiver.onReceive(context, new Intent(decryptString(""))
                        .putExtra(decryptString(""), new KeyEvent(action, key)));
            }
        }
        // Five keys sent twice each give only five calls, so only key-down events reach the
        // controller.
        assertEquals(Arrays.asList("play", "pause", "stop", "next", "previous"), ShadowTransportControls.calls);
    }
}
