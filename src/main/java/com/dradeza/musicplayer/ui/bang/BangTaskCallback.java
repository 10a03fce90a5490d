/*
 * Receives the outcome of a request made for the detail fragment. A failure posts a refresh
 * runnable to the UI thread, and a success hands the response string to the executor, where
 * BangDataLoader parses it.
 */
package com.dradeza.musicplayer.ui.bang;

import java.util.concurrent.ExecutorService;


public final class BangTaskCallback extends callback.ResultCallback {
    public final BangDetailFragment fragment;
    public final ExecutorService executor;

    public BangTaskCallback(BangDetailFragment fragment, ExecutorService executor) {
        this.fragment = fragment;
        this.executor = executor;
    }

    /**
     * Reads the input as character pairs, whose positions in a lookup string give a high and a low
     * nibble. It XORs the first byte with 38, then XORs each later byte with the already processed
     * previous byte and 75. Any exception is printed and yields an empty string.
     */
    public static String decryptString(String input) {
        try {
            byte[] bytes = new byte[input.length() / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            byte b = (byte) 75;
            bytes[0] = (byte) (bytes[0] ^ (byte) 38);
            for (int i2 = 1; i2 < bytes.length; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ (bytes[i2 - 1] ^ b));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onFailure(Exception exc) {
        this.fragment.context.runOnUiThread(new BangRefreshRunnable(this, 0));
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        // The refresh is ended once the response has been parsed (BangDataLoader).
        this.executor.execute(new BangDataLoader(this, str));
    }
}
