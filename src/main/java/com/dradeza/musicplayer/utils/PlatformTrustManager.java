/*
 * Checks certificate chains by forwarding every client and server check to the platform's default
 * X509 trust manager, which the constructor looks up once and keeps as the delegate. Each check
 * throws CertificateException exactly when the delegate does, and the accepted issuer list also
 * comes from the delegate.
 */
package com.dradeza.musicplayer.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks certificate chains against the platform's default trust store.
 */
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Only read by getAcceptedIssuers, where every value leads to the same delegate call.
     */
    public final int mode;
    private final X509TrustManager delegate;

    public PlatformTrustManager(int mode) {
        this.mode = mode;
        this.delegate = defaultTrustManager();
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store, and the first X509TrustManager it yields is returned. A security failure, or a
     * factory that yields no such manager, becomes an IllegalStateException that the constructor
     * passes on to its caller.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType)
            throws CertificateException {
        delegate.checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType)
            throws CertificateException {
        delegate.checkServerTrusted(certificates, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Mode 0 and every other mode return the delegate's issuer list alike.
        switch (mode) {
            case 0:
                return delegate.getAcceptedIssuers();
            default:
                return delegate.getAcceptedIssuers();
        }
    }

    private final void ignoreChain(X509Certificate[] certificates, String authType) {
    }

    private final void ignoreChainSecond(X509Certificate[] certificates, String authType) {
    }

    private final void ignoreChainThird(X509Certificate[] certificates, String authType) {
    }

    private final void ignoreChainFourth(X509Certificate[] certificates, String authType) {
    }
}
