/*
 * Handles another home-page reply with the same steps as the detail request, but with its own key
 * and codes. On success it parses the JSON, takes the nested object under the key from
 * decodeString, parses it again as a map and posts it in a one-element list to the fragment's main
 * handler as result type 8. Request or parse failures report code 3 through
 * HomeOneFragment.handleLoadResult.
 */
package com.dradeza.musicplayer.ui.home;

import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HomeOneSummaryCallback extends callback.ResultCallback {
    public final HomeOneFragment fragment;

    public HomeOneSummaryCallback(HomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Code 3 tells the fragment that this request failed, apart from codes 1 and 2 used by the
        // other home callbacks.
        HomeOneFragment.handleLoadResult(fragment, 3);
    }

    /**
     * 解码从响应中取数据所用的键名。
     */
    public static String decodeString() {
        try {
            // The hex-then-chained-XOR steps match the other callbacks, with this class's own hex
            // text, first-byte mask and key. Changing one hex pair changes that byte and every
            // decoded byte after it.
            char[] hexChars = "0c6d7d7d".toCharArray();
            byte[] decoded = new byte[4];
            for (int i = 0; i < 4; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(hexChars[pos]) << 4;
                decoded[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos + 1]) | high);
            }
            byte key = (byte) 104;
            byte curr = (byte) (0x68 ^ decoded[0]);
            decoded[0] = curr;
            for (int i = 1; i < 4; i++) {
                curr = (byte) (curr ^ decoded[i] ^ key);
                decoded[i] = curr;
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Errors give an empty key rather than an exception.
            return "";
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        final HomeOneFragment fragment = this.fragment;
        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // If the key is absent (an error reply), hashMap1 ends up null and takes the failure
            // path below.
            Object value = hashMap.get(decodeString());
            // The round trip through JSON converts the nested value into a HashMap<String, Object>
            // that the fragment can read directly.
            String data = GsonFactory.getSingletonGson().toJson(value);
            HashMap hashMap1 = GsonFactory.getSingletonGson().fromJson(data, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList arrayList = new ArrayList();
            arrayList.add(Objects.requireNonNull(hashMap1));
            // Type 8 sets this result apart from types 6 and 7, which the other home callbacks
            // post.
            HomeOneFragment.getMainHandler(fragment).post(new LoadedResultRunnable(8, this, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
            HomeOneFragment.handleLoadResult(fragment, 3);
        }
    }
}
