/*
 * Runs when the shared MediaPlayer finishes preparing. It copies the current media item's fields,
 * its artwork and the player's duration into session metadata. It then starts playback, marks the
 * service as playing and refreshes the notification. The item and bitmap used are whatever the
 * MediaService holds at that moment, read through its static accessors.
 */
package app.playback;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.dradeza.musicplayer.notification.MediaService;

import java.util.HashMap;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaService service;

    public PlayerPreparedListener(MediaService service) {
        this.service = service;
    }

    /**
     * Uses the same decoding scheme as the other decode helpers, with its own two XOR constants.
     * Failures return an empty string.
     */
    public static String decode(String content) {
        try {
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[len];
            for (int e = 0, u = 0; u < len; u++) {
                int pos = e * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                e++;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                bytes[u] = (byte) (high | low);
            }

            int m = bytes[0] ^ 125;
            bytes[0] = (byte) m;

            for (int s1 = 1; s1 < len; s1++) {
                m = m ^ bytes[s1] ^ 94;
                bytes[s1] = (byte) m;
            }

            String str = new String(bytes, "UTF-8");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        MediaService mediaService = service;
        // Each String.valueOf turns a missing map entry into the text null rather than leaving the
        // field out of the metadata.
        HashMap getMediaItemOf = MediaService.getMediaItem(mediaService);
        builder.putString(decode("1c515448435853141d565f5356111d564f4b5b5b4b4b112443434657"), String.valueOf(getMediaItemOf.get(decode("0943434657"))));
        HashMap getMediaItemOf2 = MediaService.getMediaItem(mediaService);
        builder.putString(decode("1c515448435853141d565f5356111d564f4b5b5b4b4b11314d58434459"), String.valueOf(getMediaItemOf2.get(decode("1c4d58434459"))));
        String bitmapKey = decode("1c515448435853141d565f5356111d564f4b5b5b4b4b1131535049464c404d58");
        Bitmap getBitmap = MediaService.getBitmap(mediaService);
        builder.putBitmap(bitmapKey, getBitmap);
        HashMap getMediaItemOf3 = MediaService.getMediaItem(mediaService);
        builder.putString(decode("1c515448435853141d565f5356111d564f4b5b5b4b4b113d565f5356404853"), String.valueOf(getMediaItemOf3.get(decode("0d4f4b42"))));
        String durationKey = decode("1c515448435853141d565f5356111d564f4b5b5b4b4b11344f594d4b43585f");
        MediaPlayer mediaPlayer1 = MediaService.getSharedMediaPlayer();
        // getDuration is in milliseconds. It is read here, after preparation, when the player can
        // report it.
        long duration = mediaPlayer1.getDuration();
        builder.putLong(durationKey, duration);
        // Every put must happen before this line so the entries are present in the metadata.
        MediaMetadataCompat metadata = builder.build();
        MediaSessionCompat app = MediaSessionHolder.getInstance().session;
        // The metadata is set on the session before start, so controllers see the new track when
        // playback begins.
        app.setMetadata(metadata);
        MediaService.getSharedMediaPlayer().start();
        // The playing state is set after start and before the state is read below, so the
        // notification chooses pause or play from the updated state.
        MediaService.setPlayingState(mediaService);
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        HashMap getMediaItemOf4 = MediaService.getMediaItem(mediaService);
        Bitmap getBitmap1 = MediaService.getBitmap(mediaService);
        int state = MediaService.getPlaybackState(mediaService).getState();
        notificationHelper.getClass();
        // The notification is refreshed last. On the first call it also moves the service into the
        // foreground.
        NotificationHelper.showNotification(mediaService, getMediaItemOf4, getBitmap1, state);
    }

}
