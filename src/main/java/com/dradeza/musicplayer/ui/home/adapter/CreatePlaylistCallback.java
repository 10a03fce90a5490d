/*
 * Reacts to the server's answer when a playlist is created. onSuccess parses the JSON body, takes
 * its nested data object and, if that holds a non-empty id, builds a playlist map from the answer
 * and the name typed in the dialog. It appends the map to the adapter's list and to its star
 * playlist adapter, saves the whole list to private shared preferences and shows a toast. Every
 * other outcome, including onFailure, dismisses the shared loading dialog and shows a toast. All
 * keys and messages are passed through decodeHexString when used.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dradeza.musicplayer.databinding.DialogEditBinding;

import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * 创建歌单回调
 */
public final class CreatePlaylistCallback extends callback.ResultCallback {
    
    /**
     * Supplies the context, the stored list and the star playlist adapter that a new playlist is
     * added to.
     */
    public final HomePlaylistAdapter adapter;
    /**
     * The dialog whose first text field holds the name given to the new playlist.
     */
    public final DialogEditBinding binding;
    
    public CreatePlaylistCallback(HomePlaylistAdapter adapter, DialogEditBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }
    
    /**
     * 十六进制解码并还原加密的字符串
     * @param hexStr 十六进制字符串
     * @return 还原后的UTF-8字符串
     */
    public static String decodeHexString(String hexStr) {
        // Each pair of hex digits becomes one byte. The first byte is XORed with 45. Each later
        // byte is XORed with the previous result and with 70, so each byte depends on all the
        // bytes before it.
        try {
            // With an odd length, the last digit is dropped. With fewer than two digits there is
            // no first byte, so the lookup below throws and the catch returns an empty string.
            int len = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] dataBytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                dataBytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
            }
            byte mask = (byte) 70;
            // Worked example: the hex "2d" gives byte 45, and 45 XOR 45 gives 0.
            byte prevPlainByte = (byte) ((byte) 45 ^ dataBytes[0]);
            dataBytes[0] = prevPlainByte;
            for (int j = 1; j < len; ++j) {
                byte plainByte = (byte) (prevPlainByte ^ dataBytes[j] ^ mask);
                dataBytes[j] = plainByte;
                prevPlainByte = plainByte;
            }
            return new String(dataBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public final void onSuccess(Object o) {
        String result = (String) o;
        // The dialog is dismissed before parsing, so it closes on the success, empty-id and
        // exception paths alike.
        AppUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> resultMap = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The data object is written back to JSON and parsed again so that Gson's nested map
            // becomes a HashMap.
            HashMap<String, Object> dataMap = new Gson().fromJson(new Gson().toJson(resultMap.get(decodeHexString("5e59757d435353"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            
            // A missing id reads as empty, so the answer takes the failure branch.
            if (!TextUtils.isEmpty(Objects.toString(dataMap.get(decodeHexString("595b5b5e4f")), ""))) {
                HashMap<String, Object> playlistMap = new HashMap<>();
                // Gson reads JSON numbers in an Object map as Double, so an id of 12 is stored as
                // "12.0".
                playlistMap.put(decodeHexString("43494a4e"), String.valueOf(dataMap.get(decodeHexString("595b5b5e4f"))));
                playlistMap.put(decodeHexString("5e4051505b5b5e4f"), String.valueOf(dataMap.get(decodeHexString("585d494a4e"))));
                playlistMap.put(decodeHexString("444b"), String.valueOf(binding.textInputEditText1.getText()));
                playlistMap.put(decodeHexString("44424a4044"), String.valueOf(dataMap.get(decodeHexString("4f4d487e695f4c"))));
                // Appended, like the adapter's row, so stored positions match the shown ones.
                HomePlaylistAdapter.getList(adapter).add(playlistMap);
                HomePlaylistAdapter.getStarPlayListAdapter(adapter).addData(playlistMap);
                // The whole list is written again on each creation, so the saved JSON always
                // matches the in-memory list.
                adapter.context.getSharedPreferences(decodeHexString("4e4a474e4948"), android.content.Context.MODE_PRIVATE).edit().putString(decodeHexString("4e4a45464f4051"), new Gson().toJson(HomePlaylistAdapter.getList(adapter))).apply();
                Toast.makeText(adapter.context, decodeHexString("cb174a18296c00285e332953"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, decodeHexString("cb174a18296c0307531f1a570c157622015e170365203f7c050d672f2e5e9a4be438710c3370060d48020049"), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
            // An empty body or an answer without its data object parses to null.
            e.printStackTrace();
            Toast.makeText(adapter.context, decodeHexString("cb174a18296c0307531f1a57"), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public final void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
        Toast.makeText(adapter.context, decodeHexString("cb174a18296c0307531f1a57"), Toast.LENGTH_SHORT).show();
    }
}
