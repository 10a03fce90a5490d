/*
 * Ends a playlist pull-to-refresh. On success the raw response string is passed, with 0, to a
 * PlaylistLoadTask run on the supplied executor, so parsing happens off the calling thread. On
 * failure the refresh is finished as failed straight away.
 */
package com.dradeza.musicplayer.ui.playlist;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.util.concurrent.ExecutorService;


public final class PlaylistRefreshCallback extends callback.ResultCallback {
    public final ExecutorService executor;
    public final FragmentSonglistBinding binding;
    public final PlaylistFragment fragment;

    public PlaylistRefreshCallback(PlaylistFragment fragment, FragmentSonglistBinding binding, ExecutorService executor) {
        this.fragment = fragment;
        this.binding = binding;
        this.executor = executor;
    }

    // Decodes an obfuscated hex string with a chained XOR.
    public static String decryptString(String str) {
        // Two hex chars make one byte, so an odd trailing char is dropped. The first byte is XORed
        // with 95 and each later byte with the decoded byte before it and 10. Any exception is
        // printed and the empty result is kept.
        String result = "";
        try {
            String hex = str;
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("" .indexOf(hexChars[pos]) << 4) | "" .indexOf(hexChars[pos + 1]));
            }
            byte ckey = 10;
            bytes[0] = (byte) (bytes[0] ^ 95);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ ckey);
            }
            result = new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onFailure(Exception ex) {
        binding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object response) {
        // As in the load-more callback, a non-String response fails on this cast.
        String data = (String) response;
        FragmentSonglistBinding binding = this.binding;
        // PlaylistLoadTask parses the page and ends the refresh as succeeded (in PlaylistTask) or failed.
        executor.execute(new PlaylistLoadTask(0, data, this, binding));
    }
}
