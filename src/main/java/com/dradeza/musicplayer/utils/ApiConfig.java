package com.dradeza.musicplayer.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Percent-encoding of request addresses and their parts. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** text encoded in charset, with each character of keep left as it is. */
    public static String encode(String text, String charset, String keep) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(text, charset).replace("+", "%20");
        for (char c : keep.toCharArray()) {
            encoded = encoded.replace(URLEncoder.encode(String.valueOf(c), charset), String.valueOf(c));
        }
        return encoded;
    }

    /** A path encoded as UTF-8, its slashes kept. */
    public static String encodePath(String path) {
        try {
            return encode(path, "UTF-8", "/");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
