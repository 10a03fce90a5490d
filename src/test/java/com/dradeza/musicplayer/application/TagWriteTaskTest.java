/*
 * Checks that a lyrics reply given to a type-0 Registry step writes title, artist, album, lyrics
 * and cover art into the audio file named by its parent type-1 step. A tiny MP3 is built in a
 * temporary folder, and five cover bytes are served from a MockWebServer. A Gson-built reply is
 * passed to onSuccess, and then the file is read back with jaudiotagger. The write happens off the
 * calling thread, so the test polls the file for up to ten seconds and treats failed reads as not
 * ready yet.
 */
package com.dradeza.musicplayer.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hjq.gson.factory.GsonFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class TagWriteTaskTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Twenty silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private File silentMp3() throws Exception {
        // The file holds 20 frames of 417 bytes, 8340 bytes in all; 417 is 144 × 128000 / 44100 =
        // 417.96, rounded down with no padding.
        byte[] audio = new byte[20 * 417];
        for (int frame = 0; frame < 20; frame++) {
            // Only the 4-byte header of each frame is filled in and the rest stays zero, so a
            // reader finds a header at every multiple of 417.
            System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x00}, 0, audio, frame * 417, 4);
        }
        // The file is created inside the TemporaryFolder rule, so it is deleted after the test.
        File file = folder.newFile("song.mp3");
        Files.write(file.toPath(), audio);
        return file;
    }

    /**
     * Builds a one-entry map; nesting these calls gives the reply's shape.
     */
    private static HashMap<String, Object> map(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void theLyricsReplyHasTheTagsWrittenIntoTheDownloadedFile() throws Exception {
        File file = silentMp3();
        byte[] cover = {1, 2, 3, 4, 5};
        MockWebServer server = new MockWebServer();
        // One response is queued, so only the first request to the server (the cover fetch) gets
        // the five bytes.
        server.enqueue(new MockResponse().setBody(new Buffer().write(cover)));
        // The keys are the app's own (hidden) ones: title, artist and album share a blank key here.
        String key = Registry.decodeHexXorA("");
        // The reply has the shape {key: {key: [{key: 61.5}]}}, and the one lyric line has the time
        // 61.5.
        List<Object> lines = new ArrayList<>();
        lines.add(map(key, 61.5));
        String lyricsReply = GsonFactory.getSingletonGson().toJson(map(key, map(key, lines)));

        // The type-1 step (detail map, file path) got the cover address; its type-0 reply is the lyrics.
        Registry detailStep = new Registry(map(key, "Song"), file.getPath(), 1);
        // The type-0 step takes the detail step as its parent and the cover URL as its address.
        new Registry(detailStep, server.url("/cover").toString(), 0).onSuccess(lyricsReply);

        Tag tag = null;
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends once a readable tag has artwork, or after 10 000 ms.
        while ((tag == null || tag.getFirstArtwork() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            try {
                tag = AudioFileIO.read(file).getTag();
            } catch (Exception writing) {
                tag = null;
            }
        }
        // The server is shut down before the assertions, so a failing assertion does not leave it
        // running.
        server.shutdown();
        assertEquals("Song", tag.getFirst(FieldKey.TITLE));
        assertEquals("Song", tag.getFirst(FieldKey.ARTIST));
        assertEquals("Song", tag.getFirst(FieldKey.ALBUM));
        // 61.5 seconds is 1 minute and 1.5 seconds, and it shows as 01:01.
        assertTrue(tag.getFirst(FieldKey.LYRICS).contains("01:01"));
        assertArrayEquals(cover, tag.getFirstArtwork().getBinaryData());
    }
}
