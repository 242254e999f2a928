/*
 * Provides string helpers for Blowfish encryption in ECB mode with a Base64 key, an MD5 hex
 * digest, and password-based DES encryption keyed by a constant. Each call builds fresh Cipher or
 * MessageDigest instances, so the companion holds no mutable state besides the constant key. The
 * two ciphers return Base64 text and the digest returns lowercase hex.
 */
package com.lorrerel.utils

import android.util.Base64
import com.lorrerel.profinanceapi.utils.base64.Base64Coder
import java.math.BigInteger
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("SpellCheckingInspection")
class CipherUtil {

    companion object {
        fun blowfishEncrypt(inputString: String, secretKey: String): String {
            return inputString.toByteArray().run inputBytes@{
                // The secret key string is Base64-decoded to raw key bytes. toByteArray on the
                // input uses the platform default charset, which is UTF-8 on Android.
                SecretKeySpec(Base64Coder.decode(secretKey), "Blowfish").let { _secretKey ->
                    Cipher.getInstance("Blowfish/ECB/PKCS5Padding").run {
                        init(Cipher.ENCRYPT_MODE, _secretKey)

                        Base64Coder.encode(doFinal(this@inputBytes))
                    }
                }
            }
        }

        @Suppress("SpellCheckingInspection")
        fun md5Encrypt(inputString: String): String {
            return inputString.toByteArray().run inputBytes@{
                MessageDigest.getInstance("MD5").run {
                    reset()
                    update(this@inputBytes)

                    digest().let {
                        // Signum 1 makes BigInteger treat the digest as unsigned, and toString(16)
                        // drops leading zeros. For example, a digest starting with byte 0x0a
                        // yields 31 hex digits, which are padded back to 32.
                        BigInteger(1, it).toString(16).let { _hexString ->
                            StringBuilder().run {
                                when {
                                    _hexString.length < 32 -> {
                                        val padding = "0".repeat(32 - _hexString.length)
                                        append(padding)
                                    }
                                    else -> toString()
                                }

                                append(_hexString)

                                toString()
                            }
                        }
                    }
                }
            }
        }

        // Returns an empty string when encryption fails
        fun encrypt(value: String?): String {
            return try {
                // A null value is encrypted as empty input instead of failing.
                val bytes = value?.toByteArray() ?: byteArrayOf()

                val secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
                    .generateSecret(PBEKeySpec(CUSTOM_KEY.toCharArray()))

                Cipher.getInstance("PBEWithMD5AndDES").run {
                    val android_id = "android_id"
                    // The salt is the bytes of the literal text shown, with 20 iterations.
                    // Decryption must use the same salt, count and key.
                    init(Cipher.ENCRYPT_MODE, secretKey, PBEParameterSpec(android_id.toByteArray(), 20))

                    // Flag 2 is Base64.NO_WRAP, so the output contains no line breaks.
                    String(Base64.encode(doFinal(bytes), 2))
                }
            } catch (e: Exception) {
                ""
            }
        }

        private val CUSTOM_KEY = "CUSTOM_KEY_PLACEHOLDER"
    }
}
