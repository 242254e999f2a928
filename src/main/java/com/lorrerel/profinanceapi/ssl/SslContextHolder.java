package com.lorrerel.profinanceapi.ssl;

import com.lorrerel.profinanceapi.client.connection.SecureX509TrustManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Builds the TLS contexts of the server connections. Certificates are checked against the
 * platform's trusted authorities and the fingerprints of the settings; allowUnverified skips the
 * first check only.
 */
public final class SslContextHolder {
    private SslContextHolder() {
    }

    public static SSLContext getTlsContext(boolean allowUnverified) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            TrustManager trustManager = new SecureX509TrustManager(trustedCertificates(), allowUnverified);
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }

    /** The platform's trusted authorities: Android's store, else the JVM's. */
    private static KeyStore trustedCertificates() throws Exception {
        try {
            KeyStore android = KeyStore.getInstance("AndroidCAStore");
            android.load(null, null);
            return android;
        } catch (GeneralSecurityException notAndroid) {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
            if (cacerts.isFile()) {
                try (InputStream in = new FileInputStream(cacerts)) {
                    store.load(in, null);
                }
            } else {
                store.load(null, null);
            }
            return store;
        }
    }
}
