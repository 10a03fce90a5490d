/*
 * Takes the string result of a request and runs a type 0 HomeDataTask on the supplied executor,
 * which builds one page fragment and one title per entry of the response and then installs them in
 * the banner row on the UI thread. The executor is shut down right after, so it accepts no further
 * tasks. decryptString provides the keys used to read that response.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;

import java.util.concurrent.ExecutorService;

public final class HomeBannerCallback extends callback.ResultCallback {
    public final HomeOneAdapter adapter;
    public final ExecutorService executor;
    public final ItemHomeBannerBinding binding;

    public HomeBannerCallback(HomeOneAdapter adapter, ExecutorService executor, ItemHomeBannerBinding binding) {
        this.adapter = adapter;
        this.executor = executor;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object data) {
        HomeDataTask task = new HomeDataTask(this, (String) data, binding, 0);
        executor.execute(task);
        executor.shutdown();
    }

    @Override
    public final void onFailure(Exception e) {
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decryptString(String input) {
        try {
            // Integer division ignores a trailing odd character, so each byte comes from one
            // complete pair of hex digits.
            int len = input.length() / 2;
            char[] data = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                // Only lowercase hex digits are recognised; any other character gives indexOf -1,
                // and in the low position that sets every bit of the byte.
                int high = "0123456789abcdef".indexOf(data[2 * i]) << 4;
                int low = "0123456789abcdef".indexOf(data[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte key = (byte) 119;
            byte last = (byte) (0x60 ^ bytes[0]);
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
}
