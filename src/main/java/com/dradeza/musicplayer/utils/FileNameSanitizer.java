/*
 * Makes text usable as a file name. A null or empty name becomes a fixed default; otherwise every
 * match of INVALID_CHARS is replaced, and the result is cut to 200 characters, keeping the
 * extension where it fits.
 */
package com.dradeza.musicplayer.utils;

import java.util.regex.Pattern;

public abstract class FileNameSanitizer {
    /**
     * The pattern is compiled once and shared by every call.
     */
    public static final Pattern INVALID_CHARS = Pattern.compile(decode("452522513732373f3c206003"));

    /**
     * Same decode scheme again, with keys 0x1e and 0x22.
     */
    public static String decode(String cipher) {
        try {
            int len = cipher.length() / 2;
            char[] chars = cipher.toCharArray();
            String ALPHABET = "0123456789abcdef";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((ALPHABET.indexOf(chars[i * 2]) << 4) | ALPHABET.indexOf(chars[i * 2 + 1]));
            }
            byte prev = (byte) (bytes[0] ^ 0x1e);
            bytes[0] = prev;
            for (int i = 1; i < bytes.length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ 0x22);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String sanitizeFileName(String name) {
        if (name == null || name.isEmpty()) {
            return decode("6b392727233a3b131b2d272b");
        }

        String replaceChar = decode("41");
        String sanitized = INVALID_CHARS.matcher(name).replaceAll(replaceChar);

        // The limit is checked after replacement, so the length of the replacement text counts
        // towards it.
        if (sanitized.length() > 200) {
            String ext = "";
            int dot = sanitized.lastIndexOf('.');
            // Only keep the part after the last dot when it fits within the length limit
            if (dot != -1 && sanitized.length() - dot <= 200) {
                ext = sanitized.substring(dot);
                sanitized = sanitized.substring(0, dot);
            }
            // For a 250-character name ending in ".mp3", the dot is at 246 and 250-246=4, so the
            // result is the first 196 characters plus ".mp3", 200 in all; with the last dot at 10
            // the extension would be 240 long, so it is dropped and the first 200 characters are
            // kept.
            sanitized = sanitized.substring(0, 200 - ext.length()) + ext;
        }

        return sanitized;
    }
}
