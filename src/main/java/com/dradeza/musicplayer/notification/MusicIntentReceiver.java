/*
 * Turns media-button broadcasts into playback commands on the shared media controller. onReceive
 * checks the intent action, takes the key event from the extras and, on a key press, calls the
 * matching transport control. decryptString produces both the action and the extras key that
 * onReceive compares against.
 */
package com.dradeza.musicplayer.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;


public class MusicIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals(decryptString(""))) {
            KeyEvent event = (KeyEvent) intent.getExtras().get(decryptString(""));
            // A key sends a down and an up event: only the down one acts.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Each listed key code triggers one transport call on the controller held by the
                // MediaControllerProvider singleton. Codes not listed fall through and do nothing.
                switch (event.getKeyCode()) {
                    case 126: {
                        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().play();
                        break;
                    }
                    case 127: {
                        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().pause();
                        break;
                    }
                    case 86: {
                        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().stop();
                        break;
                    }
                    case 87: {
                        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().skipToNext();
                        break;
                    }
                    case 88: {
                        ((MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().skipToPrevious();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each pair of characters becomes one byte: the position of the first character in a lookup
     * string gives the high four bits, and the second gives the low four. The first byte is XORed
     * with 0x60. Every later byte is XORed with 0x30 and folded into a running value, so each
     * output byte depends on all bytes before it. Input shorter than two characters leaves no
     * first byte, so the index throws and the catch returns an empty string after printing the
     * stack trace.
     */
    public static String decryptString(String encryptedString) {
        try {
            byte temp;
            int len = encryptedString.length() / 2;
            char[] chars = encryptedString.toCharArray();
            byte[] encryptedBytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                encryptedBytes[i] = (byte) (((byte) "".indexOf(chars[2 * i]) << 4) | ((byte) "".indexOf(chars[2 * i + 1])));
            }
            encryptedBytes[0] = (byte) (temp = (byte) (encryptedBytes[0] ^ 0x60));
            for (int i = 1; i < len; ++i) {
                encryptedBytes[i] = (byte) (temp ^= (byte) ((byte) (encryptedBytes[i] ^ 0x30)));
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
