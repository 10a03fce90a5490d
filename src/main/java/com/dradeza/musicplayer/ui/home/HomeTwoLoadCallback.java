/*
 * Handles the list reply for the second home page. It parses the JSON, takes the value under the
 * key from decodeString, parses it again as a list of maps and trims it. It then marks the
 * fragment's data as loaded and posts the list to the fragment's main handler as result type 9.
 * Failures are only logged, and onFailure is empty, so the fragment gets no error signal.
 */
package com.dradeza.musicplayer.ui.home;

import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeTwoLoadCallback extends callback.ResultCallback {
    public final HomeTwoFragment fragment;

    public HomeTwoLoadCallback(HomeTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    /**
     * 解码从响应中取列表所用的键名。
     */
    public static String decodeString() {
        try {
            // This hex text is decoded with the same chained XOR as the home-one callbacks, using
            // this class's own mask and key.
            char[] hexChars = "072f3f3f".toCharArray();
            byte[] decoded = new byte[4];
            for (int i = 0; i < 4; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(hexChars[pos]) << 4;
                decoded[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos + 1]) | high);
            }
            byte key = (byte) 42;
            byte curr = (byte) (decoded[0] ^ 0x63);
            decoded[0] = curr;
            for (int i = 1; i < 4; i++) {
                curr = (byte) (curr ^ decoded[i] ^ key);
                decoded[i] = curr;
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        final HomeTwoFragment fragment = this.fragment;
        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            Object value = hashMap.get(decodeString());
            String data = GsonFactory.getSingletonGson().toJson(value);
            ArrayList arrayList = GsonFactory.getSingletonGson().fromJson(data, new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // With eight or more entries, the eighth and then the first are dropped; removing
            // index 7 first keeps that index on the original eighth item. Example: ten items a..j
            // become b, c, d, e, f, g, i, j. Shorter lists pass through whole.
            if (arrayList.size() >= 8) {
                arrayList.remove(7);
                arrayList.remove(0);
            }
            // The flag is set before the post, so it is already set when the posted runnable runs.
            HomeTwoFragment.markDataLoaded(fragment);
            HomeTwoFragment.getMainHandler(fragment).post(new LoadedResultRunnable(9, this, arrayList));
        } catch (Exception e) {
            // A missing key leads to a null list and a NullPointerException at size(), which lands
            // here and is only printed.
            e.printStackTrace();
        }
    }
}
