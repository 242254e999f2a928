/*
 * Manages an AES key in the Android keystore for biometric use and resets it when biometric
 * enrollment disappears. getInitializedCipher loads or generates the key through
 * getOrCreateSecretKey and returns an AES/GCM cipher ready to encrypt. clearBiometric deletes the
 * same keystore alias and clears the session's biometric data, so the alias string must stay
 * identical in both methods.
 */
package com.lorrerel.utils

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.lorrerel.core.managers.session.AppSession
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object BiometricAuth {

    fun clearBiometric() {
        val KEYSTORE = "AndroidKeyStore"
        val NAME = "BIOMETRIC_KEY_TE"

        KeyStore.getInstance(KEYSTORE).apply {
            load(null)
            deleteEntry(NAME)
        }

        AppSession.accountSession.clearBiometricData()
    }

    fun showAuthBiometric(fragment: Fragment, init: MainView.() -> Unit) {
        MainView(init).show(fragment)
    }

    fun checkBiometricReset(context: Context): Boolean  {
        val biometricManager = BiometricManager.from(context)
        val result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

        // Only the none-enrolled result triggers a reset. Other failures, such as missing
        // hardware, return false and leave the key in place.
        if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            clearBiometric()
            return true
        }
        return false
    }

    fun getInitializedCipher(): Cipher? {
        // Below API 24 no cipher is built, and callers get null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getCipher().apply {
                init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
            }
        } else null
    }

    private fun getOrCreateSecretKey(): SecretKey {
        val KEYSTORE = "AndroidKeyStore"
        val NAME = "BIOMETRIC_KEY_TE"

        val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }

        // An existing key under the alias is reused. A new key is generated only when getKey
        // returns null.
        return (keyStore.getKey(NAME, null) as SecretKey?) ?: run {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)

            @Suppress("DEPRECATION")
            val keyBuilder = KeyGenParameterSpec.Builder(
                NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setKeySize(256)
                // No validity duration is set, so each use of the key must be authorised by a user
                // authentication such as a biometric prompt.
                setUserAuthenticationRequired(true)
            }

            keyGenerator.apply {
                init(keyBuilder.build())
            }.generateKey()
        }
    }

    private fun getCipher(): Cipher {
        // The transformation must match the key's GCM block mode and no-padding setting, or init
        // rejects the key.
        return Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE
        )
    }
}
