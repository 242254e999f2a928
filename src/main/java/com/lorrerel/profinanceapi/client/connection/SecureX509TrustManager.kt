/*
 * Checks certificates by delegating to the default X509 trust manager built from the given
 * keystore, unless allowNonChecked is set. Server chains must also pass a fingerprint pin taken
 * from ServerApi settings. A pin matches only if the pinned certificate is linked to the leaf by
 * valid signatures. Client chains get only the delegated check.
 */
package com.lorrerel.profinanceapi.client.connection

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.utils.MessageDigestUtil
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class SecureX509TrustManager(keystore: KeyStore, private val allowNonChecked: Boolean) : X509TrustManager {

    private val standardTrustManager: X509TrustManager

    init {
        val factory = TrustManagerFactory.getInstance("X509")
        factory.init(keystore)
        val trustManagers = factory.trustManagers
        // An empty factory result makes the constructor throw NoSuchAlgorithmException.
        if (trustManagers.size == 0) {
            throw NoSuchAlgorithmException("no trust manager found")
        }
        this.standardTrustManager = trustManagers[0] as X509TrustManager
    }

    // accepts the chain only if one certificate matches a configured fingerprint (or none are configured)
    @Throws(CertificateException::class)
    private fun checkCertificate(certificates: Array<X509Certificate>) {
        val settings = ServerApi.getSettings()
        val allowedFingerprints = settings.trustedFingerprints
        // With no configured fingerprints, any chain passes this step.
        var fingerprintChecked = allowedFingerprints.isEmpty()

        for ((index, cert) in certificates.withIndex()) {
            val fingerprint = MessageDigestUtil.INSTANCE.getFingerprint(cert.encoded)
            // The computed fingerprint is lowercased before the lookup, so configured values must
            // be lowercase to match. A pin at index 1 counts only if certificates[0] verifies with
            // certificates[1]'s public key.
            if (allowedFingerprints.contains(fingerprint.toLowerCase()) && isChainedTo(certificates, index)) {
                fingerprintChecked = true
                break
            }
        }

        if (!fingerprintChecked) {
            throw CertificateException()
        }
    }

    // true if each certificate from the leaf up to the given index is signed by the next one
    private fun isChainedTo(certificates: Array<X509Certificate>, index: Int): Boolean {
        // For index 0 the loop does not run and the result is true, so pinning the leaf needs no
        // signature check.
        for (i in 0 until index) {
            try {
                certificates[i].verify(certificates[i + 1].publicKey)
            } catch (e: Exception) {
                return false
            }
        }
        return true
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(certificates: Array<X509Certificate>, authType: String) {
        if (!allowNonChecked) {
            standardTrustManager.checkClientTrusted(certificates, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
        if (!allowNonChecked) {
            standardTrustManager.checkServerTrusted(certificates, authType)
        }
        // The fingerprint check runs even when allowNonChecked skips the standard check.
        checkCertificate(certificates)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return standardTrustManager.acceptedIssuers
    }
}
