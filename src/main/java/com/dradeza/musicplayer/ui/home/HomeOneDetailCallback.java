/*
 * Handles the reply to one home-page request. On success it parses the JSON text into a map and
 * pulls out one nested object under the key built by decodeString. It parses that object again as
 * a map and posts it, in a one-element list, to the fragment's main-thread handler as result type
 * 7. Any failure, from the request or from parsing, reports code 2 through
 * HomeOneFragment.handleLoadResult instead.
 */
package com.dradeza.musicplayer.ui.home;

import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HomeOneDetailCallback extends callback.ResultCallback {
    public final HomeOneFragment fragment;

    public HomeOneDetailCallback(HomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Code 2 marks this request as failed, and onSuccess uses the same code when parsing
        // fails.
        HomeOneFragment.handleLoadResult(fragment, 2);
    }

    /**
     * 解码从响应中取数据所用的键名。
     */
    public static String decodeString() {
        try {
            // The eight hex digits are read two at a time, high nibble then low, to fill four
            // bytes.
            char[] hexChars = "2d362626".toCharArray();
            byte[] decoded = new byte[4];
            for (int i = 0; i < 4; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(hexChars[pos]) << 4;
                decoded[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos + 1]) | high);
            }
            byte key = (byte) 51;
            // Decoding is chained. The first byte is XORed with a fixed mask, and each later byte
            // with the previous decoded byte and the key, so a change to one hex pair alters every
            // byte after it.
            byte curr = (byte) (decoded[0] ^ 0x49);
            decoded[0] = curr;
            for (int i = 1; i < 4; i++) {
                curr = (byte) (curr ^ decoded[i] ^ key);
                decoded[i] = curr;
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any error yields an empty key instead of an exception.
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
            // A missing key (an error reply) gives null, Gson writes "null", and hashMap1 becomes
            // null and takes the failure path below.
            Object value = hashMap.get(decodeString());
            // Writing the value back to JSON and parsing it again turns Gson's generic nested
            // object into a HashMap<String, Object>.
            String data = GsonFactory.getSingletonGson().toJson(value);
            HashMap hashMap1 = GsonFactory.getSingletonGson().fromJson(data, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList arrayList = new ArrayList();
            arrayList.add(Objects.requireNonNull(hashMap1));
            // The result reaches the fragment through its main-thread handler, so the
            // fragment-side work runs on that thread.
            HomeOneFragment.getMainHandler(fragment).post(new LoadedResultRunnable(7, this, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
            HomeOneFragment.handleLoadResult(fragment, 2);
        }
    }
}
