package com.lorrerel.profinanceapi.utils.otp

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Answers the server's one-time password challenge: an HMAC-SHA1 of the seed and its hash, keyed
 * with the trading password, cut to six digits as RFC 4226 does.
 */
object OneTimePasswordCalculator {
    private const val DIGITS = 6

    fun calculate(password: String, seedHash: String?, seed: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(password.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        mac.update(ByteBuffer.allocate(8).putLong(seed).array())
        if (seedHash != null) mac.update(seedHash.toByteArray(Charsets.UTF_8))
        val hash = mac.doFinal()
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        var modulo = 1
        repeat(DIGITS) { modulo *= 10 }
        return (binary % modulo).toString().padStart(DIGITS, '0')
    }
}
