/*
 * Delegates each hostname check to the verifier HttpsURLConnection reports as default, so hosts
 * are accepted exactly as that default accepts them.
 */
package com.dradeza.musicplayer.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that checks hosts with the platform's default verifier.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {

    /**
     * Read once at class load, so a default set later on HttpsURLConnection does not reach this
     * class.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER =
            HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
