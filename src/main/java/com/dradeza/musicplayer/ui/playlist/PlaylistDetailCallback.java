package com.dradeza.musicplayer.ui.playlist;

import java.util.concurrent.ExecutorService;

/**
 * This matches LovePlaylistCallback except for the XOR key and the task mode.
 */
public final class PlaylistDetailCallback extends callback.ResultCallback {
    public final PlaylistDetailFragment fragment;
    public final ExecutorService executor;

    public PlaylistDetailCallback(PlaylistDetailFragment fragment, ExecutorService executor) {
        this.fragment = fragment;
        this.executor = executor;
    }

    /**
     * Input must be lowercase hex of even length. Null or empty input yields "".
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
            byte k = (byte) 88;
            // Worked example for "a510": 0xa5 ^ 0x77 = 0xd2, then 0x10 ^ 0xd2 ^ 0x58 = 0x9a.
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

        // The response is parsed on the executor, which then ends the refresh on the UI thread.
        executor.execute(new PlaylistTask(this, s, 1));
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.context.runOnUiThread(new PlaylistDetailUpdateTask(this, 1));
    }
}
