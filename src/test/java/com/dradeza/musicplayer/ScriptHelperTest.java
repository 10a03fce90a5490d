package com.dradeza.musicplayer;

import com.dradeza.musicplayer.ui.ScreenHost;
import com.dradeza.musicplayer.ui.home.HomeScreen;
import static com.dradeza.musicplayer.CoverUrlLoader.decryptString;
import static org.junit.Assert.assertEquals;


import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemLyricLineBinding;
import com.dradeza.musicplayer.view.LyricsView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks the lyrics path end to end. A response body is built with Gson from two timed lines and
 * handed to CoverUrlLoader's success callback. The two lines must then appear in the player's
 * lyrics view, and tapping a line must seek the player to that line's time. The JSON keys come
 * from the same decryptString the loader uses, so the test and the parser agree on every name.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptHelperTest {

    /** Other tests expect no controller unless they set one. */
    @After
    public void dropController() {
        MediaControllerProvider.getInstance().controller = null;
    }

    /**
     * The time is given in seconds as a double, so 12.7 checks that fractions survive into the
     * seek.
     */
    private static Map<String, Object> line(double seconds, String text) {
        Map<String, Object> line = new HashMap<>();
        // The keys ScriptHelper reads, through the decoder it calls.
        line.put(decryptString("1b28313d"), seconds);
        line.put(decryptString("0330323e1c003e2e3f"), text);
        return line;
    }

    @Test
    public void lyricsResponseIsParsedShownAndSeeksOnClick() throws InterruptedException {
        MainActivity activity = HomeScreen.launch();
        ScreenHost.player();
        // The body nests the list of lines under an inner key, which sits under an outer key.
        String body = new Gson().toJson(Collections.singletonMap(decryptString("0b302020"),
                Collections.singletonMap(decryptString("032b243a302f32"),
                        Arrays.asList(line(12.7, "first line"), line(15, "second line")))));

        // The lyrics request's callback (mode 1) parses on a worker and shows on the main thread.
        new CoverUrlLoader((PlayerControllerCallback) MainActivity.getControllerCallback(activity), 1).onSuccess(body);
        LyricsView lyrics = MainActivity.getBinding(activity).lyricsView;
        // Polls for up to 250 rounds of 20 ms, about five seconds, running the main looper each
        // time so the posted result can land.
        for (int i = 0; i < 250 && lyrics.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // One row for each line in the body.
        assertEquals(2, lyrics.getAdapter().getItemCount());
        BaseAdapter.BindingHolder row = (BaseAdapter.BindingHolder) lyrics.getAdapter().createViewHolder(lyrics, 0);
        lyrics.getAdapter().bindViewHolder(row, 0);
        // Binding position 0 shows the first line's text.
        assertEquals("first line", ((ItemLyricLineBinding) row.binding).txtLyricContent.getText().toString());
        row.itemView.performClick();
        // 12.7 seconds becomes a seek to 12,700 ms.
        assertEquals(Arrays.asList("seek 12700"), ShadowTransportControls.calls);
    }
}
