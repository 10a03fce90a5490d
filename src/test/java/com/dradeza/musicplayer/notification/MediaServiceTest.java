/*
 * Tests MediaService's controls and teardown. MediaSessionCallback is driven over a service that
 * was built but never created. Skip-to-next and skip-to-previous must stay inside the
 * PlaylistHolder queue, and destroying the service must release its player and the media session.
 * The static player and the singleton session and playlist holders are shared between tests, so
 * @After resets them.
 */
package com.dradeza.musicplayer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.media.session.MediaSessionCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.playback.MediaSessionHolder;
import app.playback.MediaSessionCallback;
import app.playback.PlaylistHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {

    /** Other tests expect no player and no session unless they make them. */
    @After
    public void dropPlayerAndSession() {
        // The private static player field is cleared through reflection.
        ReflectionHelpers.setStaticField(MediaService.class, "mediaPlayer", null);
        MediaSessionHolder.getInstance().session = null;
    }

    @Test
    public void nextAndPreviousStayInsideTheQueue() {
        // Not created: onCreate stops at its session tag, a hidden blank.
        MediaSessionCallback controls = new MediaSessionCallback(Robolectric.buildService(MediaService.class).get());
        // PlaylistHolder is a singleton: items is the queue, and count is the index of the current
        // track.
        PlaylistHolder queue = PlaylistHolder.getInstance();
        // Three empty maps give valid indexes 0 to 2.
        queue.items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            queue.items.add(new HashMap<>());
        }

        // Index 2 is the last track, so next must leave it at 2; index 0 is the first, so previous
        // must leave it at 0.
        queue.count = 2;
        controls.onSkipToNext();
        assertEquals(2, queue.count);
        queue.count = 0;
        controls.onSkipToPrevious();
        assertEquals(0, queue.count);

        // Inside the queue the count moves, and loading that track needs the player onCreate
        // never made.
        queue.count = 1;
        // From 1, next first moves count to 2 and then throws while loading the track, which is
        // why count is 2 afterwards.
        assertThrows(NullPointerException.class, controls::onSkipToNext);
        assertEquals(2, queue.count);
        // From 2, previous moves count back to 1 before it throws.
        assertThrows(NullPointerException.class, controls::onSkipToPrevious);
        assertEquals(1, queue.count);
    }

    @Test
    public void destroyReleasesThePlayerAndTheSession() {
        // The service is built but not created; destroy() is called on the same controller later.
        ServiceController<MediaService> started = Robolectric.buildService(MediaService.class);
        MediaService service = started.get();
        // onCreate stops at its hidden session tag: its own player and a session stand in.
        ReflectionHelpers.callInstanceMethod(service, "initMediaPlayer");
        // The overridden release below adds one entry here each time the session is released.
        List<String> released = new ArrayList<>();
        MediaSessionHolder.getInstance().session = new MediaSessionCompat(service, "test") {
            @Override
            public void release() {
                released.add("session");
                // super.release() still runs, so the real session is released too.
                super.release();
            }
        };

        // Destroying the service runs its onDestroy.
        started.destroy();
        // A released MediaPlayer is in the END state, so this shows that onDestroy released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.getMediaPlayer()).getState());
        // The session was released exactly once.
        assertEquals(List.of("session"), released);
    }
}
