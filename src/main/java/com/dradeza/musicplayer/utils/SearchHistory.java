/*
 * Keeps recent search keywords, newest first, as one JSON string in a private SharedPreferences
 * file, each entry a map of the keyword and the time it was added in milliseconds. addKeyword
 * reads the list through getHistory, prepends a new entry unless the exact keyword is present,
 * cuts the list to 20 and writes it back through saveHistory.
 */
package com.dradeza.musicplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class SearchHistory {
    public final SharedPreferences preferences;

    public final Gson jsonParser;

    public SearchHistory(Context context) {
        this.preferences = context.getSharedPreferences(decodeString("77233126243e0202342f322e283e"), Context.MODE_PRIVATE);
        this.jsonParser = new Gson();
    }

    // Декодирует hex-строку, зашифрованную цепочкой XOR
    public static String decodeString(String encoded) {
        // Each byte comes from two hex digits found in a lowercase table, so an odd trailing
        // character is ignored. The first byte is unmasked with a fixed constant and every later
        // byte with the previous decoded byte and a second constant, then the bytes are read as
        // UTF-8. Any exception is printed and gives an empty string.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; ++i) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chars[i * 2]) << 4) | ("0123456789abcdef".indexOf(chars[i * 2 + 1]))));
            }
            byte v1 = (byte)(0x35);
            byte v3 = (byte)(bytes[0] ^ 0x4);
            bytes[0] = v3;
            for (int i = 1; i < length; ++i) {
                byte v5 = (byte)((v3 ^ bytes[i]) ^ v1);
                bytes[i] = v5;
                v3 = v5;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void addKeyword(String keyword) {
        if (keyword.trim().isEmpty()) {
            return;
        }
        ArrayList<HashMap<String, Object>> history = getHistory();
        boolean contains = false;

        if (!keyword.trim().isEmpty()) {
            for (HashMap<String, Object> map : getHistory()) {
                String savedKeyword = (String) map.get(decodeString("6f3b293b2d2823"));
                // Matching is exact and untrimmed; a repeated keyword keeps its old position and
                // time, but the list is still saved below.
                if (keyword.equals(savedKeyword)) {
                    contains = true;
                }
            }
        }
        if (!contains) {
            HashMap<String, Object> entry = new HashMap<String, Object>();
            entry.put(decodeString("6f3b293b2d2823"), keyword);
            entry.put(decodeString("7028313d"), System.currentTimeMillis());
            history.add(0, entry);
        }
        // Храним не более 20 последних запросов
        if (history.size() > 20) {
            ArrayList<HashMap<String, Object>> newest = new ArrayList<>(history.subList(0, 20));
            saveHistory(newest);
        } else {
            saveHistory(history);
        }
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<HashMap<String, Object>> getHistory() {
        String historyJson = preferences.getString(decodeString("6c342f322e283e1306302f32"), null);
        if (historyJson == null) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
        // Gson reads stored numbers into Object values as Double, so loaded timestamps are not
        // Long like freshly added ones.
        return jsonParser.fromJson(historyJson, type);
    }

    public final void saveHistory(ArrayList<HashMap<String, Object>> history) {
        String historyJson = jsonParser.toJson(history);
        preferences.edit().putString(decodeString("6c342f322e283e1306302f32"), historyJson).apply();
    }

    static {
        decodeString("6c342f322e283e1306302f32");
        decodeString("77233126243e0202342f322e283e");
    }
}
