/*
 * Takes the string result of a request and wraps it with the artists item binding in a type 1
 * HomeDataTask, which parses the artists list on the supplied executor's thread and later fills
 * the row on the UI thread. The static decryptString supplies map keys that HomeDataTask looks up
 * in the parsed response.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import com.dradeza.musicplayer.databinding.ItemHomeArtistsBinding;

import java.util.concurrent.ExecutorService;

public final class HomeArtistsCallback extends callback.ResultCallback {
    public static final int INITIAL_TYPE = 0;

    public final HomeOneAdapter adapter;
    public final ExecutorService executor;
    public final ItemHomeArtistsBinding binding;

    public HomeArtistsCallback(HomeOneAdapter adapter, ExecutorService executor, ItemHomeArtistsBinding binding) {
        this.adapter = adapter;
        this.executor = executor;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object data) {
        HomeDataTask task = new HomeDataTask(this, (String) data, binding, 1);
        executor.execute(task);
        // shutdown lets the task just queued finish but makes the executor refuse later tasks, so
        // each callback and its executor serve a single result.
        executor.shutdown();
    }

    @Override
    public final void onFailure(Exception e) {
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decryptString(String input) {
        // A null input, or an empty one that leaves no bytes[0], throws inside the try, so the
        // method prints the trace and returns an empty string.
        try {
            int len = input.length() / 2;
            char[] data = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                int high = "0123456789abcdef".indexOf(data[2 * i]) << 4;
                int low = "0123456789abcdef".indexOf(data[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte key = (byte) 12;
            byte last = (byte) (0x10 ^ bytes[0]);
            bytes[0] = last;
            // Each output byte mixes the previous output byte, the current raw byte and the key,
            // so bytes can only be decoded in order from the first.
            for (int i = 1; i < len; ++i) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
