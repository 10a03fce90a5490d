package com.dradeza.musicplayer.utils;

/**
 * The encoder of ShareHelper's hidden request parameter. Its scheme is not in the code, and the
 * text it encodes is hidden, so this encodes nothing: it hands back "" like the emptied decoders.
 */
public final class CryptoUtils {
    public static final CryptoUtils instance = new CryptoUtils();

    private CryptoUtils() {
    }

    public static String encrypt(String text) {
        return "";
    }
}
