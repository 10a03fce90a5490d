package com.dradeza.musicplayer.ui.home.adapter;

import com.dradeza.musicplayer.databinding.ItemHomeSongsBinding;

import java.util.concurrent.ExecutorService;

/**
 * Passes a successful response string to the executor as a type 3 HomeDataTask. Failures are
 * ignored.
 */
public final class HomeSongsCallback extends callback.ResultCallback {
    public final HomeOneAdapter adapter;
    public final ExecutorService executor;
    public final ItemHomeSongsBinding binding;

    public HomeSongsCallback(HomeOneAdapter adapter, ExecutorService executor, ItemHomeSongsBinding binding) {
        this.adapter = adapter;
        this.executor = executor;
        this.binding = binding;
    }

    // Decodes a fixed hex string whose bytes are XOR-chained with a fixed key.
    public static String decryptString() {
        try {
            // The input is fixed at eight hex chars, so this always yields the same four bytes.
            // HomeDataTask uses it for both lookups.
            int len = "3f120202".length() / 2;
            char[] data = "3f120202".toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                int high = "0123456789abcdef".indexOf(data[2 * i]) << 4;
                int low = "0123456789abcdef".indexOf(data[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte key = (byte) 23;
            // Each later byte chains on the one before, for example 0x41 ^ 0x05 ^ 0x17 = 0x53.
            byte last = (byte) (0x5b ^ bytes[0]);
            bytes[0] = last;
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

    @Override
    public final void onSuccess(Object data) {
        HomeDataTask task = new HomeDataTask(this, (String) data, this.binding, 3);
        executor.execute(task);
        executor.shutdown();
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
