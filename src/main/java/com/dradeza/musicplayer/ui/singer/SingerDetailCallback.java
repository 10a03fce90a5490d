package com.dradeza.musicplayer.ui.singer;

import java.util.concurrent.ExecutorService;

/**
 * Callback for the singer detail request. UI updates go through runOnUiThread, and parsing runs on
 * service.
 */
public final class SingerDetailCallback extends callback.ResultCallback {
    public final SingerDetailFragment fragment;
    public final ExecutorService service;

    public SingerDetailCallback(SingerDetailFragment fragment, ExecutorService service) {
        this.fragment = fragment;
        this.service = service;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous decoded byte.
    public static String decryptString(String str) {
        try {
            // An odd-length input drops its last character. A character outside lowercase hex
            // gives indexOf -1, which corrupts the byte without throwing.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(charArray[(i * 2) + 1]) | high);
            }
            byte key = (byte) 49;
            // Later bytes chain through previous, so one bad byte garbles everything after it.
            // Input shorter than two characters makes bytes[0] throw, and the catch returns "".
            byte previous = (byte) (bytes[0] ^ 100);
            bytes[0] = previous;
            for (int i2 = 1; i2 < length; i2++) {
                previous = (byte) (previous ^ bytes[i2] ^ key);
                bytes[i2] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        this.fragment.context.runOnUiThread(new SingerDetailUiUpdater(this, 0));
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // Parsing runs on the executor, so the calling thread never parses; the parse task ends
        // the refresh as succeeded or failed.
        this.service.execute(new SingerDetailParseTask(this, str));
    }
}
