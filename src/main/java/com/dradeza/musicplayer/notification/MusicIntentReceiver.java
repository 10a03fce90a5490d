package com.dradeza.musicplayer.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f3_2;
import android.view.KeyEvent;


public class MusicIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(decryptString(""))) {
            KeyEvent event = (KeyEvent) intent.getExtras().get(decryptString(""));
            if (event != null) {
                switch (event.getKeyCode()) {
                    case 126: {
                        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ();
                        break;
                    }
                    case 127: {
                        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ.pause();
                        break;
                    }
                    case 86: {
                        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ.stop();
                        break;
                    }
                    case 87: {
                        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ.skipToNext();
                        break;
                    }
                    case 88: {
                        ((u16f1u16f1u16f1u16f2u16f3_2) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).ᛱᛱᛱᛱᛲ().ᛱᛱᛱᛱᛱ.skipToPrevious();
                        break;
                    }
                }
            }
        }
    }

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
