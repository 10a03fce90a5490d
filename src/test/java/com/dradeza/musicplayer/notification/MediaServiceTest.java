package com.dradeza.musicplayer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import app.playback.MediaSessionCallback;
import app.playback.PlaylistHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {

    @Test
    public void nextAndPreviousStayInsideTheQueue() {
        // Not created: onCreate stops at its session tag, a hidden blank.
        MediaSessionCallback controls = new MediaSessionCallback(Robolectric.buildService(MediaService.class).get());
        PlaylistHolder queue = PlaylistHolder.getInstance();
        queue.items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            queue.items.add(new HashMap<>());
        }

        queue.count = 2;
        controls.onSkipToNext();
        assertEquals(2, queue.count);
        queue.count = 0;
        controls.onSkipToPrevious();
        assertEquals(0, queue.count);

        // Inside the queue the count moves, and loading that track needs the player onCreate
        // never made.
        queue.count = 1;
        assertThrows(NullPointerException.class, controls::onSkipToNext);
        assertEquals(2, queue.count);
        assertThrows(NullPointerException.class, controls::onSkipToPrevious);
        assertEquals(1, queue.count);
    }
}
