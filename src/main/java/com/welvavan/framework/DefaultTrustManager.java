/*
 * X509 trust manager used by TlsSocketFactory. It finds the platform's default trust manager once,
 * when it is built. It then passes each client check, server check and issuer query straight to
 * that manager, so certificate chains are judged against the system trust store.
 */
package com.welvavan.framework;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class DefaultTrustManager implements X509TrustManager {

    final TlsSocketFactory owner;

    // validates certificates against the platform's default trust store
    private final X509TrustManager systemTrustManager;

    /**
     * Throws KeyStoreException when the default factory offers no X509 manager, so no instance is
     * ever built around a null delegate.
     */
    DefaultTrustManager(TlsSocketFactory owner) throws NoSuchAlgorithmException, KeyStoreException {
        this.owner = owner;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first X509TrustManager in the returned array is kept; any later ones are
        // ignored.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("no X509TrustManager available");
        }
        this.systemTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
