/*
 * Handles the reply to a request made from one of two playlist detail screens. It closes the
 * shared loading dialog and parses the JSON reply with Gson, then reads a nested object from it.
 * If that object has a non-empty value, it builds a four-entry map, inserts the map at the front
 * of a JSON list kept in SharedPreferences, and shows a toast. The type field picks the screen;
 * both branches take the same steps but decode their keys and messages with different decoders.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dradeza.musicplayer.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.utils.AppUtils;


public final class PlaylistCallback extends callback.ResultCallback {

    /**
     * 0 selects the LovePlaylistDetailFragment branch and any other value selects the
     * PlaylistDetailFragment branch. The fragment must be of the matching class, or the casts
     * below throw.
     */
    public final int type;
    public final BaseFragment fragment;

    public PlaylistCallback(BaseFragment f, int type) {
        this.type = type;
        this.fragment = f;
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    @Override
    public final void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here, outside the try.
        String s = (String) result;
        switch (this.type){
            case 0:
                LovePlaylistDetailFragment f1 = ((LovePlaylistDetailFragment)this.fragment);
                // The dialog is closed before parsing, so it closes whether or not parsing
                // succeeds.
                AppUtils.loadingDialog.dismiss();
                try {
                    // The reply is read as an untyped map. The value under one key is then
                    // serialised and parsed again, so that a nested object becomes a HashMap of
                    // its own. If that key is absent, the second parse yields null and the next
                    // map.get throws NullPointerException, which the catch below turns into the
                    // error toast.
                    HashMap map = new Gson().fromJson(s,new TypeToken<HashMap>(){}.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(decodeHexXorA("2979555d637373"))),new TypeToken<HashMap>(){}.getType());
                    // Objects.toString maps a missing value to the empty string, so a missing
                    // value and an empty value both take the else branch.
                    if (!TextUtils.isEmpty(Objects.toString(map.get(decodeHexXorA("2e7b7b7e6f")), ""))) {
                        // Prepend the entry to the list stored in preferences
                        SharedPreferences sp = f1.context.getSharedPreferences(decodeHexXorA("396a676e6968"), 0);
                        // When the preference is unset, a default literal is parsed instead.
                        // Stored text that is not a JSON list ends in the catch.
                        ArrayList m = new Gson().fromJson(sp.getString(decodeHexXorA("396a65666f6071"), decodeHexXorA("0160")),new TypeToken<ArrayList>(){}.getType());
                        HashMap m1 = new HashMap<>();
                        // String.valueOf turns a missing value into the text "null" rather than
                        // failing.
                        m1.put(decodeHexXorA("34696a6e"),String.valueOf(map.get(decodeHexXorA("2e7b7b7e6f"))));
                        m1.put(decodeHexXorA("296071707b7b7e6f"),String.valueOf(map.get(decodeHexXorA("2f7d696a6e"))));
                        m1.put(decodeHexXorA("336b"),LovePlaylistDetailFragment.getId(f1));
                        m1.put(decodeHexXorA("33626a6064"),String.valueOf(map.get(decodeHexXorA("386d685e497f6c"))));
                        // Inserting at index 0 keeps the newest entry first. The whole list is
                        // then rewritten, and apply saves it asynchronously.
                        m.add(0, m1);
                        sp.edit().putString(decodeHexXorA("396a65666f6071"), new Gson().toJson(m)).apply();
                        Toast.makeText(f1.context, decodeHexXorA("bc144438197e0f087e130973"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(f1.context, decodeHexXorA("bc144438197e0c27733f3a772c355602217e372345001f5c252d470f0e7eba6bc418512c1350262d68222069"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(f1.context, decodeHexXorA("bc144438197e0c27733f3a77"), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Takes the same steps as the type 0 branch, with keys and messages decoded by
                // decodeHexXorB.
                PlaylistDetailFragment f2 = ((PlaylistDetailFragment)this.fragment);
                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap map = new Gson().fromJson(s,new TypeToken<HashMap>(){}.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(decodeHexXorB("7f133f37091919"))),new TypeToken<HashMap>(){}.getType());
                    if (!TextUtils.isEmpty(Objects.toString(map.get(decodeHexXorB("7811111405")), ""))) {
                        // Prepend the entry to the list stored in preferences
                        SharedPreferences sp = f2.context.getSharedPreferences(decodeHexXorB("6f000d040302"), 0);
                        ArrayList m = new Gson().fromJson(sp.getString(decodeHexXorB("6f000f0c050a1b"), decodeHexXorB("570a")),new TypeToken<ArrayList>(){}.getType());
                        HashMap m1 = new HashMap<>();
                        m1.put(decodeHexXorB("62030004"),String.valueOf(map.get(decodeHexXorB("7811111405"))));
                        m1.put(decodeHexXorB("7f0a1b1a11111405"),String.valueOf(map.get(decodeHexXorB("7917030004"))));
                        m1.put(decodeHexXorB("6501"), PlaylistDetailFragment.getId(f2));
                        m1.put(decodeHexXorB("6508000a0e"),String.valueOf(map.get(decodeHexXorB("6e070234231506"))));
                        m.add(0, m1);
                        sp.edit().putString(decodeHexXorB("6f000f0c050a1b"), new Gson().toJson(m)).apply();
                        Toast.makeText(f2.context, decodeHexXorB("ea7e2e527314656214796319"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(f2.context, decodeHexXorB("ea7e2e527314664d1955501d465f3c684b145d492f6a75364f472d656414d001ae723b46793a4c4702484a03"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(f2.context, decodeHexXorB("ea7e2e527314664d1955501d"), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Both branches dismiss the dialog before the toast, so a failed request never leaves it
        // showing.
        if (type == 0) {
            AppUtils.loadingDialog.dismiss();
            Toast.makeText(((LovePlaylistDetailFragment)fragment).context, decodeHexXorA("bc376a38094c2327733f3a77"), Toast.LENGTH_SHORT).show();
        }else {
            AppUtils.loadingDialog.dismiss();
            Toast.makeText(((PlaylistDetailFragment)fragment).context, decodeHexXorB("ea5d00526326494d1955501d"), Toast.LENGTH_SHORT).show();
        }
    }

    // Decodes a hex string whose bytes are chained by XOR with a fixed key
    public static String decodeHexXorA(String s) {
        String k = "0123456789abcdef";
        try {
            // An odd-length input drops its last character.
            int l  = s.length() / 2;
            char[] c = s.toCharArray();
            byte[] b = new byte[l];
            for(int i = 0; i < l; i++) {
                // Each pair of characters becomes one byte, high nibble first. indexOf recognises
                // only lowercase hex digits and returns -1 for anything else, without raising an
                // exception.
                b[i] = (byte)((k.indexOf(c[i * 2]) << 4) | k.indexOf(c[i * 2 + 1]));
            }
            byte key = (byte) 0X66;
            // The first byte is XORed with 0x5A alone, not with key.
            b[0] = (byte) (b[0] ^ 0X5a);
            for(int i = 1; i < l; i++) {
                // b[i-1] has already been decoded, so each byte is unmasked with the decoded byte
                // before it. Decoding must therefore run left to right.
                b[i] = (byte) (b[i] ^ key ^ b[i-1]);
            }
            return new String(b, "UTF-8");
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained by XOR with a fixed key
    public static String decodeHexXorB(String s) {
        String k = "0123456789abcdef";
        try {
            int l  = s.length() / 2;
            char[] c = s.toCharArray();
            byte[] b = new byte[l];
            for(int i = 0; i < l; i++) {
                b[i] = (byte)((k.indexOf(c[i * 2]) << 4) | k.indexOf(c[i * 2 + 1]));
            }
            byte key = (byte) 0X0C;
            // Unlike decodeHexXorA, the first byte uses the same key as every later byte.
            b[0] = (byte) (b[0] ^ key);
            for(int i = 1; i < l; i++) {
                b[i] = (byte) (b[i] ^ key ^ b[i-1]);
            }
            return new String(b, "UTF-8");
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
