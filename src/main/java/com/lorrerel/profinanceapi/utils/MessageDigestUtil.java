/*
 * Computes a SHA-1 digest of a byte array and renders it as an uppercase hex string, two
 * characters per byte, to serve as a fingerprint of encoded data. Both steps are stateless and
 * share only the constant hex table.
 */
package com.lorrerel.profinanceapi.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestUtil {
    public static final MessageDigestUtil INSTANCE;
    private static final char[] hexCode;

    static {
        INSTANCE = new MessageDigestUtil();
        hexCode = "0123456789ABCDEF".toCharArray();
    }

    private MessageDigestUtil() {
    }

    private final byte[] digest(byte[] input, String algorithm) throws NoSuchAlgorithmException {
        MessageDigest digest;
        digest = MessageDigest.getInstance(algorithm);
        digest.update(input);
        return digest.digest();
    }

    /**
     * Each byte yields its high nibble, then its low one. Masking the shifted, sign-extended value
     * with 15 lets negative bytes index the table correctly, so 0xAF gives "AF".
     */
    private final String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        int j = data.length;
        int i = 0;
        while (i < j) {
            byte b = data[i];
            r.append(hexCode[((int) b >> 4) & 15]);
            r.append(hexCode[(byte) (b & 15)]);
            i++;
        }
        return r.toString();
    }

    public final byte[] sha1(byte[] input) throws NoSuchAlgorithmException {
        return digest(input, "SHA-1");
    }

    public final String getFingerprint(byte[] encoded) throws NoSuchAlgorithmException {
        return printHexBinary(sha1(encoded));
    }
}
