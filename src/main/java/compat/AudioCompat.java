/*
 * Static wrappers for API 26 calls: a focus-request builder that asks for AUDIOFOCUS_GAIN,
 * abandoning a request, and seeking to the closest frame.
 */
package compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.RequiresApi;

/** The API 26 audio-focus and seek calls MediaService makes. */
@RequiresApi(26)
public final class AudioCompat {

    /**
     * Only static methods; never instantiated.
     */
    private AudioCompat() {
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static void seekMediaPlayer(MediaPlayer player, long position) {
        // SEEK_CLOSEST may land between sync frames, unlike the one-argument seekTo.
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
