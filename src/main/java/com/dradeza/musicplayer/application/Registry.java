/*
 * Serves as the callback for a chain of asynchronous HTTP requests and one image load, with type
 * choosing what each completion does. A step-1 instance, built from a download's parsed map and
 * file path, starts a second request. That request's callback is a step-0 instance holding the
 * step-1 one as target. Step 0 then passes both response bodies, the path and the map to a
 * TagWriteTask on a background thread. Step 2 hides the loading indicator and shares a response
 * through ShareHelper, and any other type loads the response as a bitmap through Glide.
 */
package com.dradeza.musicplayer.application;

import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.JsonSyntaxException;
import com.dradeza.musicplayer.ImageLoadTarget;
import com.dradeza.musicplayer.utils.ShareHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public final class Registry extends callback.ResultCallback {
    // Selects which step of the request chain this callback handles
    public final int type;
    /**
     * Meaning depends on type: the download's parsed HashMap for 1, the step-1 Registry for 0, a
     * ShareHelper for 2. onSuccess casts it to match, so a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Likewise the file path for 1, the first response body for 0, and the HashMap passed to
     * ShareHelper.share for 2.
     */
    public final Serializable extra;

    public Registry(Object target, Serializable extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    private void ignoreErrorA(Exception e) {

    }

    private void ignoreErrorB(Exception e) {

    }

    private void ignoreErrorC(Exception e) {

    }

    @Override
    public final void onFailure(Exception ignore) {
        // Only type 2 reports a failure, by logging, hiding the loading indicator and showing a
        // toast on the helper's activity. Types 0 and 1, and any type without a case, end the
        // chain silently.
        switch (type) {
            case 0, 1 -> {
                // Errors of these steps are not reported
            }
            case 2 -> {
                Log.e(decodeHexXorC("0c5c6e74704f4b6868616570"), decodeHexXorC("b7015e350d7e140a69053976251d4a3f0f4c2726723e3b76"), ignore);
                AppUtils.hideLoading();
                Toast.makeText(((ShareHelper) target).activity, decodeHexXorC("b7015e350d7e140a69053976251d4a3f0f4c2726723e3b76"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Every step expects the response body as a String; any other result type throws here.
        String request = (String) result;
        switch (type) {
            case 0 -> {

                try {
                    // A new single-thread executor runs the tag writing off the callback's thread.
                    Executor executor = Executors.newSingleThreadExecutor();
                    // Arguments are this callback, the second response, the file path and map
                    // taken from the step-1 target, and the first response. The catch sees only
                    // errors raised while building the task, not those inside it.
                    executor.execute(new TagWriteTask(this, request, (String) ((Registry) target).extra, (HashMap) ((Registry) target).target, (String) extra));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {

                client.HttpClient task = new client.HttpClient(18, false);

                // The URL is a fixed prefix plus a field of the download map; an absent field
                // appends "null".
                task.url = decodeHexXorB("150f1317105a0613570d110b525e1e52530c06181c020a554a540d4b13134b50061808195f5b11020b061808194f410b150919393e4a")
                        .concat(String.valueOf(((HashMap) target).get(decodeHexXorB("141e"))));

                // The new step-0 callback keeps this instance as target so it can later reach the
                // file path and map, and keeps this response as its extra.
                task.build().enqueue(new Registry(this, request, 0));
            }
            case 2 -> {
                AppUtils.hideLoading();

                try {
                    // The loading indicator is already hidden, so a failure while sharing is only
                    // logged and shown as a short toast.
                    ShareHelper.share(((ShareHelper) target), request, (HashMap) extra);
                } catch (Exception e) {
                    Log.e(decodeHexXorC("0c5c6e74704f4b6868616570"), decodeHexXorC("ba2647041071040a690539762911790f38491626723e3b76"), e);
                    Toast.makeText(((ShareHelper) target).activity, decodeHexXorC("ba0a690539762926723e3b76"), Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                // For any other type the result is used as an image address. Integer.MIN_VALUE is
                // Glide's original-size marker, so the bitmap is not scaled, and ImageLoadTarget
                // receives this callback.
                Glide.with(Application.appContext)
                        .asBitmap()
                        .load(request)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                        .into(new ImageLoadTarget(this, 1));
            }
        }

    }

    // Decodes a hex string whose bytes are chained with XOR
    static public String decodeHexXorA(String hexStringA) {
        // Hex pairs become bytes, the first byte is XORed with 0x4E, then each byte is XORed with
        // the decoded byte before it and with 8. Any exception gives an empty string.
        try {
            int xorKeyA = 8;
            int lengthA = hexStringA.length() / 2;
            byte[] dataA = new byte[lengthA];
            String hexCharsA = "0123456789abcdef";
            char[] charsA = hexStringA.toCharArray();
            for (int i = 0; i < lengthA; ++i) {
                dataA[i] = (byte)((hexCharsA.indexOf(charsA[2 * i]) << 4) | hexCharsA.indexOf(charsA[2 * i + 1]));
            }
            dataA[0] ^= 0x4E;
            for (int i = 1; i < lengthA; ++i) {
                dataA[i] ^= dataA[i - 1];
                dataA[i] ^= xorKeyA;
            }

            return new String(dataA, "UTF-8");
        } catch (Exception errorA) {
            errorA.printStackTrace();
            return "";
        }
    }

    static public String decodeHexXorB(String hexStringA) {
        // Differs from decodeHexXorA only in its first-byte constant 0x7D and chain key 19.
        try {
            int xorKeyA = 19;
            int lengthA = hexStringA.length() / 2;
            byte[] dataA = new byte[lengthA];
            String hexCharsA = "0123456789abcdef";
            char[] charsA = hexStringA.toCharArray();
            for (int i = 0; i < lengthA; ++i) {
                dataA[i] = (byte)((hexCharsA.indexOf(charsA[2 * i]) << 4) | hexCharsA.indexOf(charsA[2 * i + 1]));
            }
            dataA[0] ^= 0x7D;
            for (int i = 1; i < lengthA; ++i) {
                dataA[i] ^= dataA[i - 1];
                dataA[i] ^= xorKeyA;
            }

            return new String(dataA, "UTF-8");
        } catch (Exception errorA) {
            errorA.printStackTrace();
            return "";
        }
    }

    static public String decodeHexXorC(String hexStringA) {
        // Uses first-byte constant 0x5F and chain key 103; as in the others, only lowercase hex
        // digits decode correctly.
        try {
            int xorKeyA = 103;
            int lengthA = hexStringA.length() / 2;
            byte[] dataA = new byte[lengthA];
            String hexCharsA = "0123456789abcdef";
            char[] charsA = hexStringA.toCharArray();
            for (int i = 0; i < lengthA; ++i) {
                dataA[i] = (byte)((hexCharsA.indexOf(charsA[2 * i]) << 4) | hexCharsA.indexOf(charsA[2 * i + 1]));
            }
            dataA[0] ^= 0x5F;
            for (int i = 1; i < lengthA; ++i) {
                dataA[i] ^= dataA[i - 1];
                dataA[i] ^= xorKeyA;
            }

            return new String(dataA, "UTF-8");
        } catch (Exception errorA) {
            errorA.printStackTrace();
            return "";
        }
    }
}
