/*
 * Turns a song's data either into a network request or into shared text, decoding each constant
 * string with decryptString at the point of use. submitReport requires two keys in songData,
 * builds a URL from a decoded base and a query made of a decoded prefix plus CryptoUtils output,
 * and queues the request with a Registry callback. share cuts a token out of the id, formats it
 * with two song fields and an app string into a template from StartActivity.peizhi, and starts an
 * activity carrying that text.
 */
package com.dradeza.musicplayer.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dradeza.musicplayer.StartActivity;
import com.dradeza.musicplayer.application.Registry;

import java.util.HashMap;


public final class ShareHelper {

    static {
        decryptString("3505372d2916123131383c29");
        decryptString("0e223e3a742b3e7f3d3c3335797b203c267f73337f7c3c33357963");
    }
    /**
     * Serves as the context for the loading indicator, the toasts and the started activity; share
     * reaches it through the helper it is given.
     */
    public final FragmentActivity activity;

    public ShareHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Decodes a hex string whose bytes are XOR-chained. */
    public static String decryptString(String input) {
        // An empty input fails on bytes[0]; that and any other exception is logged and the method
        // returns an empty string.
        try {
            int len = input.length();
            // Two hex digits make one byte, so an odd trailing digit is dropped.
            byte[] bytes = new byte[len / 2];
            char[] charArray = input.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                // The high digit is shifted left four bits and ORed with the low one, e.g. "7f"
                // gives (7<<4)|15 = 0x7F. Only lowercase digits are found; for any other character
                // indexOf returns -1, which gives a wrong byte.
                bytes[i] = (byte) (
                        ("0123456789abcdef".indexOf(charArray[i * 2]) << 4)
                                | "0123456789abcdef".indexOf(charArray[i * 2 + 1]));
            }
            byte key = 0x66;
            // The first byte is XORed with the fixed key alone.
            byte prev = bytes[0];
            prev ^= key;
            bytes[0] = prev;
            for (int i = 1; i < bytes.length; i++) {
                byte nextKey = 0x3E;
                // Each later byte is XORed with the previous decoded byte and the constant, so
                // decoding must run front to back: raw bytes 0x66 0x58 give 0x00, then
                // 0x00^0x58^0x3E = 0x66.
                prev ^= bytes[i] ^ nextKey;
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Requests data for the song and hands the response to a callback; shows a toast if the song data is incomplete. */
    public final void submitReport(HashMap<String, Object> songData, String id) {
        FragmentActivity activity = this.activity;
        // songData must be non-null and hold both keys before any request is built; otherwise only
        // the toast at the end appears.
        if (songData != null && songData.containsKey(decryptString("08313236"))
                && songData.containsKey(decryptString("072d38232439"))) {
            AppUtils.showLoading(activity);
            String prefix = decryptString("006568203c26776972");
            // The id is joined to the decoded constant and that whole string passes through
            // CryptoUtils.encrypt before the decoded prefix is put in front.
            String query = prefix
                    + CryptoUtils.encrypt(decryptString("133828297168303727312104006f3734383e6a66656a6e3b693e6c6a35306867316a3c686d3e6a393b386b6e296a2d3134353c3032353f66626f3734383e6a66656a6e3b693e6c6a35306867316a3c686d3e6a393b386b6e29683c233567682239223326222913002d1359282525252520287b32233c7368203c26776e2127382d29713b282525252520286b2224392f38666822392233262229243205002d135425212120202150232307393137202e23253f3706172078712f25737b3c2d1f0224392f386668223922332622292f3c2d13002d135726202021212051002f250a0a303727312175712f2573682f3c3634383c151132366660337e7b203c267f7b2224263824343e3c2d6a682f3c3634383c080430376d313e683f6a3f3930666b3969393b6f6c6a3e363f3f666b686e686230696e696837333a6a3b3e3a692a697c3b35656a6f38686e6f693d6e30623e3c3c6b6d6e6e393a686c3f6a3e3e3e3f696b3c3b3d38392e6c33372b6660323f262d293815143920602a7a2e7137326d343e3c7b7e372321322b77623e3c212f237d2b6b24306433286a253367")
                    + id);
            // The full URL is the decoded base followed by the query.
            String url = decryptString("0e223e3a742b3e7f3d3c3335797b203c267f73337f7c3c3335796372") + query;
            client.HttpClient request = new client.HttpClient(18, false);
            request.url = url;
            // enqueue is asynchronous, so the result reaches Registry after this method has
            // returned.
            request.build().enqueue(new Registry(this, songData, 2));
            // Returning here keeps the incomplete-data toast from showing on the request path.
            return;
        }
        // Reached when songData is null or lacks either key.
        Toast.makeText(activity, decryptString("804d1b68551d74620b56751c544d1f656d0e544f09786b184e53305c602f"), Toast.LENGTH_SHORT)
                .show();
    }

    /** Builds the share text from the song data and starts an activity with it. */
    public static void share(ShareHelper shareHelper, String id, HashMap<String, Object> songData) {
        // AppUtils.textBetween cuts the id down using two decoded markers; an empty result stops
        // the share with a toast.
        String cleanedId = AppUtils.textBetween(id, decryptString("1339206f"),
                decryptString("59"));
        boolean empty = cleanedId.isEmpty();
        Context context = shareHelper.activity;
        if (empty) {
            Toast.makeText(context, decryptString("804f09786b184358076c54274e4a01754c14694413665615"), Toast.LENGTH_SHORT).show();
            return;
        }
        Object[] formatArgs = new Object[4];
        // The first argument is an app string resource looked up by its numeric id.
        formatArgs[0] = context.getString(2131820572);
        // String.valueOf turns a missing template entry into "null", which String.format then
        // returns unchanged.
        String template = String.valueOf(StartActivity.peizhi.get(decryptString("8353305c602f705d3d5e7529")));
        // These are the two fields submitReport checks for; share reads them without checking.
        formatArgs[1] = songData.get(decryptString("08313236"));
        formatArgs[2] = songData.get(decryptString("072d38232439"));
        // The cut-down token, not the raw id, fills the fourth slot.
        formatArgs[3] = cleanedId;
        String text = String.format(template, formatArgs);
        Intent intent = new Intent();
        // Action, extra key and MIME type come from AppUtils.decodeText, not from this class's
        // decoder.
        intent.setAction(AppUtils.decodeText("7326233f342f24636e2e3338223373662b3e342f2869543f2223"));
        intent.putExtra(AppUtils.decodeText("7326233f342f24636e2e33382233736234252f3a6653383425"),
                text);
        intent.setType(AppUtils.decodeText("6638342572763524212e"));
        // Started from the activity's own context, so no new-task flag is needed.
        context.startActivity(intent);
    }
}
