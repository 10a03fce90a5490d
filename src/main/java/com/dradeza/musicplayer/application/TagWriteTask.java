/*
 * Writes song metadata into an audio file's tag. It parses the lyrics JSON with Gson into nested
 * maps and a list of line entries, and builds a lyrics string with a formatted time for each line.
 * Then it reads the file with jaudiotagger, sets the title, artist, album, lyrics and a new cover
 * from the tags map and the cover path, and commits. Errors are printed, not thrown.
 */
package com.dradeza.musicplayer.application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.reference.PictureTypes;

import org.jaudiotagger.tag.images.AndroidArtwork;
import com.dradeza.musicplayer.utils.AppUtils;

public final class TagWriteTask implements Runnable {

    public final Registry helper;
    public final String lyricsJson;
    public final String filePath;
    public final HashMap tags;
    public final String coverPath;

    public TagWriteTask(Registry registry, String lyricsJson, String filePath, HashMap tags, String coverPath) {
        this.helper = registry;
        this.lyricsJson = lyricsJson;
        this.filePath = filePath;
        this.tags = tags;
        this.coverPath = coverPath;
    }

    // Builds the lyrics text from the JSON, then writes title, artist, album, lyrics and cover into the file's tag.
    @Override
    public final void run() {
        Gson gson = GsonFactory.getSingletonGson();
        Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
        HashMap response = gson.fromJson(this.lyricsJson, type);
        // The nested value is serialized and parsed again so it comes back as a HashMap whatever
        // type Gson first gave it.
        HashMap lyricData = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(response.get(Registry.decodeHexXorA(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
        StringBuilder lyrics = new StringBuilder();
        // Lyrics stay empty when this entry equals the marker string. Otherwise each line entry
        // adds a time and its text.
        if (!String.valueOf(lyricData.get(Registry.decodeHexXorA(""))).equals(Registry.decodeHexXorA(""))) {
            ArrayList lines = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(lyricData.get(Registry.decodeHexXorA(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            if (!lines.isEmpty()) {
                for (int i = 0; i < lines.size(); i++) {
                    lyrics.append(Registry.decodeHexXorA(""));
                    // The cast applies before the multiply, so 12.7 becomes 12 seconds, then 12000
                    // ms, before formatting.
                    lyrics.append(AppUtils.formatTime(Long.parseLong(String.valueOf((int) Double.parseDouble(String.valueOf(((HashMap) lines.get(i)).get(Registry.decodeHexXorA("")))) * 1000))));
                    lyrics.append(Registry.decodeHexXorA(""));
                    lyrics.append(((HashMap) lines.get(i)).get(Registry.decodeHexXorA("")));
                    lyrics.append(Registry.decodeHexXorA(""));
                }
            }
        }
        try {
            AudioFile audioFile = AudioFileIO.read(new File(this.filePath));
            // A file with no tag gets a default one here, so the fields below have somewhere to
            // go.
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            if (tag != null) {
                // A failure on any field skips the rest, but setTag and commit still run, so
                // fields set before it are saved.
                try {
                    tag.setField(FieldKey.TITLE, String.valueOf(this.tags.get(Registry.decodeHexXorA(""))));
                    tag.setField(FieldKey.ARTIST, String.valueOf(this.tags.get(Registry.decodeHexXorA(""))));
                    tag.setField(FieldKey.ALBUM, String.valueOf(this.tags.get(Registry.decodeHexXorA(""))));
                    tag.setField(FieldKey.LYRICS, String.valueOf(lyrics));
                    byte[] cover = AppUtils.fetchBytes(this.coverPath);
                    AndroidArtwork artwork = new AndroidArtwork();
                    artwork.setMimeType("");
                    artwork.setDescription("");
                    artwork.setLinked(false);
                    artwork.setImageUrl("");
                    artwork.setPictureType(-1);
                    artwork.setBinaryData(cover);
                    // These later calls override the mime type and description set above.
                    artwork.setMimeType(Registry.decodeHexXorA(""));
                    artwork.setDescription("");
                    artwork.setPictureType(PictureTypes.DEFAULT_ID);
                    // Old pictures are removed first so the new cover replaces them.
                    tag.deleteArtworkField();
                    tag.setField(artwork);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            audioFile.setTag(tag);
            // Nothing reaches the file until commit. A read or commit error leaves it unchanged.
            audioFile.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
