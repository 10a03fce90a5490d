/*
 * Listens for the download library's task broadcast and, for each completed download, adds the
 * file to the media index. When a field of the entity's stored JSON matches a fixed value, it also
 * starts an HTTP request. register must run with a context before any broadcast can arrive.
 * onReceive then reads the DownloadEntity from the intent and gives the request's result, the
 * parsed map and the file path to a step-1 Registry callback.
 */
package com.dradeza.musicplayer.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;

import androidx.core.content.ContextCompat;

import com.arialyy.aria.core.download.DownloadEntity;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;
import java.util.Objects;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Registers a receiver for Aria's task broadcast (Application.onCreate calls it). Aria sends it
     * to this package only, so the receiver is not exported.
     */
    public static void register(Context context) {
        ContextCompat.registerReceiver(context, new ActionReceiver(),
                new IntentFilter(decodeHexXorD("4f58504355405e59535f5d4c43425b55495c564d4a")), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both the action and an int extra must match; a missing extra reads as -1, so such
        // intents are ignored.
        if (Objects.equals(intent.getAction(), decodeHexXorD("4f58504355405e59535f5d4c43425b55495c564d4a")) && intent.getIntExtra(decodeHexXorD("4f58504355405e59535f474c5e5e5a"), -1) == 6) {

            // requireNonNull turns a missing entity extra into a NullPointerException instead of a
            // null path.
            String filePath = ((DownloadEntity) Objects.requireNonNull(intent.getParcelableExtra(decodeHexXorD("4f58504355405e59535f514051565646")))).getFilePath();

            // Every completed download is scanned, before and apart from the JSON check below.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScanListener(context));

            try {
                // The entity's string field is parsed into an untyped map; only malformed JSON is
                // caught below, so other exceptions leave onReceive.
                HashMap detail = GsonFactory.getSingletonGson().fromJson(((DownloadEntity) Objects.requireNonNull(intent.getParcelableExtra(decodeHexXorD("4f58504355405e59535f514051565646")))).getStr(), new TypeToken<HashMap>() {
                }.getType());

                // String.valueOf turns an absent key into the text "null", so a missing field is
                // compared without throwing.
                if (String.valueOf(detail.get(decodeHexXorD("7a46425e"))).equals(decodeHexXorD("e73d67110078"))) {
                    client.HttpClient task = new client.HttpClient(18, false);

                    // The request URL is a fixed prefix followed by another field of the map; an
                    // absent field appends "null".
                    task.url = decodeHexXorD("66574b4f015e4b05584d56514c4f52415b5d5c4f585c170e5549530a06460a1452410612594c160046425e13045046706452410e1d52415c46425e13034c55010e474a515a4051021a4e514c191e51585413414c4b5d1f504612")
                            .concat(String.valueOf(detail.get(decodeHexXorD("6746"))));

                    // Type 1 makes Registry start a second request, with the parsed map as target
                    // and the file path as extra.
                    task.build().enqueue(new Registry(detail, filePath, 1));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    }


    // Decodes a hex string whose bytes are chained with XOR
    static public String decodeHexXorD(String hexStringA) {
        try {
            int xorKeyA = 75;
            // Two hex characters form one byte; an odd trailing character is dropped.
            int lengthA = hexStringA.length() / 2;
            byte[] dataA = new byte[lengthA];
            String hexCharsA = "0123456789abcdef";
            char[] charsA = hexStringA.toCharArray();
            for (int i = 0; i < lengthA; ++i) {
                // Only lowercase hex digits are found; any other character gives indexOf -1 and
                // does not read as a digit.
                dataA[i] = (byte)((hexCharsA.indexOf(charsA[2 * i]) << 4) | hexCharsA.indexOf(charsA[2 * i + 1]));
            }
            // The first byte is unmasked with a fixed constant. Each later byte is then XORed with
            // the already decoded byte before it and with xorKeyA, so one wrong input byte changes
            // every byte after it.
            dataA[0] ^= 0x0E;
            for (int i = 1; i < lengthA; ++i) {
                dataA[i] ^= dataA[i - 1];
                dataA[i] ^= xorKeyA;
            }

            return new String(dataA, "UTF-8");
        } catch (Exception errorA) {
            errorA.printStackTrace();
            // Any exception is printed and callers get an empty string instead.
            return "";
        }
    }
}
