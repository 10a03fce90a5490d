/*
 * Handles the result of a start-up request made for StartActivity. A success hands the returned
 * string to ScriptHelper on a background thread. A failure, or one of the listed exceptions while
 * handing it off, raises StartActivity's try counter. It then retries through invokeSwitchUrl, or
 * once the count reaches 3, opens MainActivity with an extra and finishes the splash. decodeString
 * turns the hex constants into the keys and values it uses.
 */
package com.dradeza.musicplayer;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public final class StartCallback extends callback.ResultCallback {
    public final StartActivity activity;

    public StartCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    // Hex-decodes the input, then XOR-chains each byte with the previous one.
    public static String decodeString(String input) {
        try {
            // Expects even-length lowercase hex; any other character gives indexOf -1, which
            // corrupts that byte instead of throwing. Input under two characters gives a
            // zero-length array, so bArr[0] throws and the catch returns an empty string.
            int length = input.length() / 2;
            char[] charArray = input.toCharArray();
            byte[] bArr = new byte[length];
            for (int j = 0; j < length; j++) {
                bArr[j] = (byte) (("0123456789abcdef".indexOf(charArray[j * 2 + 1]) | "0123456789abcdef".indexOf(charArray[j * 2]) << 4) & 0xFF);
            }
            bArr[0] = (byte) (bArr[0] ^ ((byte) (0xFF & 125)));
            for (int i = 1; i < length; i++) {
                // Each byte is combined with the already decoded byte before it, so the loop must
                // run front to back, and one bad byte changes every byte after it.
                bArr[i] = (byte) (((bArr[i - 1] ^ bArr[i]) ^ 18) & 0xFF);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        StartActivity startActivity = this.activity;
        // The counter lives on StartActivity, so it persists across callbacks, and invokeSwitchUrl
        // receives the updated count.
        StartActivity.setTries(startActivity, StartActivity.getTries(startActivity) + 1);
        // From a count of 3 on, retrying stops and the app moves to MainActivity instead.
        if (StartActivity.getTries(startActivity) >= 3) {
            AppUtils.hideLoading();
            try {
                Intent intent = new Intent(startActivity.getApplicationContext(), MainActivity.class);
                intent.putExtra(decodeString("1805120f0f"), decodeString("9b7e29455936744122796137474c26757e1a7848015a620373551059742b40780b6d6f1f6355125241227b5801467d21415d317c4d2778672d587d305f53074b4e035841227a4e217147124a6b3e476a0f7d4134e00e1216115b07124a1214134c501f1d060708104b5f1e10505f4013441d425b061b1f"));
                startActivity.startActivity(intent);
                startActivity.finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        }
        AppUtils.hideLoading();
        StartActivity.invokeSwitchUrl(startActivity, StartActivity.getTries(startActivity));
    }

    @Override
    public final void onSuccess(Object obj) {
        String data = (String) obj;
        AppUtils.hideLoading();
        try {
            // The data is handled by ScriptHelper on a new single-thread executor, off the calling
            // thread. Shut down once it has the task: the task still runs, then its thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ScriptHelper(this, data, 1));
            executor.shutdown();
        } catch (NumberFormatException | NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
            StartActivity startActivity = this.activity;
            StartActivity.setTries(startActivity, StartActivity.getTries(startActivity) + 1);
            if (StartActivity.getTries(startActivity) >= 3) {
                AppUtils.hideLoading();
                try {
                    Intent intent = new Intent(startActivity.getApplicationContext(), MainActivity.class);
                    intent.putExtra(decodeString("1805120f0f"), decodeString("9b7e29455936744122796137474c26757e1a7848015a620373551059742b40780b6d6f1f6355125241227b5801467d21415d317c4d2778672d587d305f53074b4e035841227a4e217147124a6b3e476a0f7d4134e00e1216115b07124a1214134c501f1d060708104b5f1e10505f4013441d425b061b1f"));
                    startActivity.startActivity(intent);
                    startActivity.finish();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                AppUtils.hideLoading();
                StartActivity.invokeSwitchUrl(startActivity, StartActivity.getTries(startActivity));
            }
        }
    }
}
