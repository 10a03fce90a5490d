package com.dradeza.musicplayer.ui.playlist;

import java.util.concurrent.ExecutorService;

/**
 * Handles the love-playlist response: parses it off the UI thread, on the executor, which then
 * reports the refresh outcome on the UI thread.
 */
public final class LovePlaylistCallback extends callback.ResultCallback {
    public final LovePlaylistDetailFragment fragment;
    public final ExecutorService executor;

    public LovePlaylistCallback(LovePlaylistDetailFragment fragment, ExecutorService executor) {
        this.fragment = fragment;
        this.executor = executor;
    }

    /**
     * Input must be lowercase hex of even length; a trailing odd character is ignored. Null or
     * empty input throws inside the try, so "" is returned.
     */
    public static String decrypt(String hex) {
        try {
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            char[] hexChars = hex.toCharArray();

            // Convert hex string to bytes
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[index]) << 4) |
                        "0123456789abcdef".indexOf(hexChars[index + 1]));
            }

            // Chained XOR: each byte is mixed with the previously decoded one
            byte k = (byte) 59;
            // Decoding must run left to right because each byte uses the decoded byte before it.
            // Worked example for "a510": 0xa5 ^ 0x77 = 0xd2, then 0x10 ^ 0xd2 ^ 0x3b = 0xf9.
            bytes[0] = (byte) (bytes[0] ^ 0x77);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object result) {
        String s = (String) result;

        // The refresh is ended once the response has been parsed, as succeeded or failed.
        // Mode 0 here; PlaylistDetailCallback passes 1 to the same task.
        executor.execute(new PlaylistTask(this, s, 0));
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.context.runOnUiThread(new PlaylistRefreshTask(this, 1));
    }
}
