/*
 * A result callback that, on success, cuts a substring out of the returned text between two
 * decoded markers. It sets that substring as the data source of the shared MediaPlayer and then
 * starts asynchronous preparation.
 */
package app.playback;

import com.dradeza.musicplayer.notification.MediaService;

import java.io.IOException;
import com.dradeza.musicplayer.utils.AppUtils;


public final class PlayerPrepareTask extends callback.ResultCallback {

    /**
     * Uses the same hex and chained-XOR decoding as NotificationHelper.decode, but with its own
     * two constants. It returns an empty string on any failure.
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

            int m = bytes[0] ^ 110;
            bytes[0] = (byte) m;

            for (int s1 = 1; s1 < len; s1++) {
                m = m ^ bytes[s1] ^ 89;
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
    public final void onFailure(Exception e) {

    }

    @Override
    public final void onSuccess(Object url) {
        // The result must be a String. Anything else throws ClassCastException here, outside the
        // try.
        String assessToken = (String) url;
        try {
            MediaService.getSharedMediaPlayer().setDataSource(AppUtils.textBetween(assessToken, decode("1b5e4708"), decode("64")));
            // prepareAsync returns at once, and the player later reports readiness to its
            // OnPreparedListener. Errors are only printed, so a failed setDataSource leaves
            // playback unstarted.
            MediaService.getSharedMediaPlayer().prepareAsync();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

}
