/*
 * Turns a string of hex digits into text through a chained XOR and runs that decode once when the
 * class loads, throwing the result away after INIT_FLAG is set to zero.
 */
package com.dradeza.musicplayer.utils;

public abstract class ConstantsHolder {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
        decode("2e1a303c030e3c262205142830");
    }

    public static String decode(String cipher) {
        try {
            // Each pair of lowercase hex digits becomes one byte and an odd trailing digit is
            // ignored; an empty input makes bytes[0] throw, so the catch prints the trace and
            // returns an empty string.
            int len = cipher.length() / 2;
            char[] chars = cipher.toCharArray();
            String ALPHABET = "0123456789abcdef";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((ALPHABET.indexOf(chars[i * 2]) << 4) | ALPHABET.indexOf(chars[i * 2 + 1]));
            }
            byte prev = (byte) (bytes[0] ^ 0x68);
            bytes[0] = prev;
            for (int i = 1; i < bytes.length; i++) {
                // Each output byte is the previous output XOR the current byte XOR 0x35; for input
                // bytes 0x10, 0x20 the first becomes 0x78 (0x10^0x68) and the second 0x6d
                // (0x78^0x20^0x35).
                prev = (byte) (prev ^ bytes[i] ^ 0x35);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
