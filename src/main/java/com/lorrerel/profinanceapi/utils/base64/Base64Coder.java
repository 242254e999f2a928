/*
 * Encodes bytes to Base64 text using the A-Z, a-z, 0-9, '+' and '/' alphabet with '=' padding, and
 * decodes such text back to bytes. Two tables built once in the static initializer drive both
 * directions: encodeTable maps a 6-bit value to its character, and decodeTable maps any byte to
 * its 6-bit value or -1. Encoding puts a newline between full lines but not after the last.
 * Decoding drops spaces, tabs, CR and LF, then needs a multiple of four characters, throwing
 * Base64DecodingException on a bad length, character or padding.
 */
package com.lorrerel.profinanceapi.utils.base64;

// Base64 encoder/decoder; encoded output is split into lines of a given length
public class Base64Coder {
    /**
     * Indexed by the unsigned value of an input byte (0-255); -1 marks every byte outside the
     * alphabet, '=' included.
     */
    private static final byte decodeTable[];
    private static final char encodeTable[];

    /**
     * Width used by encode(byte[]); it is non-final, so changing it affects every later
     * single-argument call.
     */
    static int lineLength = 76;

    static {
        decodeTable = new byte[256];

        for (int i = 0; i < 256; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        encodeTable = new char[64];
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static String encode(byte[] data) {
        return encode(data, lineLength);
    }

    /**
     * Each line holds len/4 four-character groups, so a width that is not a multiple of four is
     * rounded down, e.g. 10 gives 8-character lines.
     */
    public static String encode(byte[] data, int len) {
        if (len < 4)    /* let user disable by setting their length <4,
                           e.g. 0 */
            len = Integer.MAX_VALUE;

        if (data == null)
            return null;
        int datalen = data.length * 8;
        if (datalen == 0)
            return "";
        // Each 24 bits (3 bytes) form one group; extrabits is 0, 8 or 16 for 0, 1 or 2 trailing
        // bytes, which still take one padded group.
        int extrabits = datalen % 24;
        int quantum = datalen / 24;


        int remainder = 0;

        if (extrabits != 0)
            remainder = 1;
        // l counts line breaks, one per full line unless the groups end exactly at a line end.
        // Example: 100 bytes give 33 full groups plus one padded, 19 groups per line at width 76,
        // so l = 33/19 = 1 and size = 4*34 + 1 = 137.
        int l = (quantum+remainder - 1) / (len / 4);
        int size = 4 * (quantum + remainder) +
                l; /* use the extra used in the line
                                        breaks */

        char out[] = new char[size];
        int j = 0;
        byte triple_0 = 0, triple_1 = 0, triple_2 = 0;
        byte split_val_0 = 0, split_val_1 = 0, split_val_2 = 0;
        int n = 0;

        int m = 0;
        // j counts groups written here, so the next loop resumes from it.
        for (int p = 0; p < l; p++) {
            for (int q = 0; q < len / 4; q++) {
                triple_0 = data[m++];
                triple_1 = data[m++];
                triple_2 = data[m++];

                split_val_0 = (byte) (triple_1 & 0x0F);
                split_val_1 = (byte) (triple_0 & 0x03);
                // Java bytes are signed, so >> on a negative byte fills with ones; XOR with 0xC0
                // (0xF0, 0xFC below) clears those bits within the low byte, leaving a value that
                // can index encodeTable.
                split_val_2 = (byte) (((triple_0 & 0xFFFFFF80) == 0) ?
                                        (triple_0 >> 2) :
                                        ((triple_0 >> 2) ^ 0xC0));
                triple_0 = (byte) (((triple_1 & 0xFFFFFF80) == 0) ?
                                        (triple_1 >> 4) :
                                        ((triple_1 >> 4) ^ 0xF0));
                triple_1 = (byte) (((triple_2 & 0xFFFFFF80) == 0) ?
                                         (triple_2 >> 6) :
                                         ((triple_2 >> 6) ^ 0xFC));

                out[n++] = encodeTable[(int) split_val_2];
                // Joins the first byte's low 2 bits with the second byte's high 4; the next
                // character joins the second byte's low 4 bits with the third byte's high 2.
                out[n++] = encodeTable[(int) ((split_val_1 & 0xFF) << 4) | (
                                                                                  (int) triple_0 & 0xFF)];
                out[n++] = encodeTable[(int) ((split_val_0 & 0xFF) << 2) | (
                                                                                   (int) triple_1 & 0xFF)];
                out[n++] = encodeTable[(int) (triple_2 & 0x3F)];

                j++;
            }
            out[n++] = (char)0x0A;
        }
        // Remaining full groups form the final line, which gets no trailing newline.
        for (; j < quantum; j++) {
            triple_0 = data[m++];
            triple_1 = data[m++];
            triple_2 = data[m++];

            split_val_0 = (byte) (triple_1 & 0x0F);
            split_val_1 = (byte) (triple_0 & 0x03);
            split_val_2 = (byte) (((triple_0 & 0xFFFFFF80) == 0) ?
                                    (triple_0 >> 2) :
                                    ((triple_0 >> 2) ^ 0xC0));
            triple_0 = (byte) (((triple_1 & 0xFFFFFF80) == 0) ?
                                    (triple_1 >> 4) :
                                    ((triple_1 >> 4) ^ 0xF0));
            triple_1 = (byte) (((triple_2 & 0xFFFFFF80) == 0) ?
                                     (triple_2 >> 6) :
                                     ((triple_2 >> 6) ^ 0xFC));

            out[n++] = encodeTable[(int) split_val_2];
            out[n++] = encodeTable[(int) ((split_val_1 & 0xFF) << 4) | (
                                                                              (int) triple_0 & 0xFF)];
            out[n++] = encodeTable[(int) ((split_val_0 & 0xFF) << 2) | (
                                                                               (int) triple_1 & 0xFF)];

            out[n++] = encodeTable[(int) (triple_2 & 0x3F)];
        }

        // One leftover byte gives two characters, the second holding only its low 2 bits, then
        // "=="; two leftover bytes give three characters and one '='.
        if (extrabits == 8) {
            triple_0 = data[m++];
            split_val_1 = (byte) (triple_0 & 0x03);
            split_val_2 = (byte) (((triple_0 & 0xFFFFFF80) == 0) ?
                                        (triple_0 >> 2) :
                                        ((triple_0 >> 2) ^ 0xC0));
            out[n++] = encodeTable[(int) split_val_2];
            out[n++] = encodeTable[(int) (((int) split_val_1 & 0xFF) << 4)];
            out[n++] = '=';
            out[n] = '=';

        } else if (extrabits == 16) {
            triple_0 = data[m++];
            triple_1 = data[m];

            split_val_0 = (byte) (triple_1 & 0x0F);
            split_val_1 = (byte) (triple_0 & 0x03);
            split_val_2 = (byte) (((triple_0 & 0xFFFFFF80) == 0) ?
                                        (triple_0 >> 2) :
                                        ((triple_0 >> 2) ^ 0xC0));
            triple_0 = (byte) (((triple_1 & 0xFFFFFF80) == 0) ?
                                        (triple_1 >> 4) :
                                        ((triple_1 >> 4) ^ 0xF0));

            out[n++] = encodeTable[(int) split_val_2];
            out[n++] = encodeTable[(int) ((split_val_1 & 0xFF) << 4) | (
                                                                              (int) triple_0 & 0xFF)];
            out[n++] = encodeTable[(int) ((split_val_0 & 0xFF) << 2)];
            out[n] = '=';
        }
        return new String(out);
    }

    protected static boolean isWhiteSpace(byte octect) {
        return (octect == 0x20 || octect == 0xd || octect == 0xa ||
                octect == 0x9);
    }

    /**
     * The string is converted with the platform default charset; null yields an empty array
     * instead of an exception.
     */
    public static final byte[] decode(String str) throws Base64DecodingException {
        if (str == null)
            return new byte[0];

        byte[] data = str.getBytes();
        return decodeBytes(data);
    }

    protected static boolean isPadding(byte octect) {
        return (octect == '=');
    }

    protected static final byte[] decodeBytes(byte[] data) throws
    Base64DecodingException {
        int i = 0, j = 0;

        // removeWhiteSpace compacts the array in place, so only the first tempLen bytes count
        // afterwards.
        int tempLen = removeWhiteSpace(data);
        if (tempLen % 4 != 0) {
            throw new Base64DecodingException(
                "decoding.divisible.four");
        }
        int quartets = tempLen / 4;

        if (quartets == 0)
            return new byte[0];

        // the last quartet may carry padding, so it is decoded first
        quartets--;
        int lastIndex = quartets * 4;
        // decodedLen covers all quartets before the last, which adds 3, 2 or 1 bytes depending on
        // padding; that sets the array size before the loop fills it from index 0.
        int decodedLen = quartets * 3;
        byte[] out;

        byte sextet0 = decodeTable[data[lastIndex] & 0xFF];
        byte sextet1 = decodeTable[data[lastIndex + 1] & 0xFF];
        if (sextet0 == -1 || sextet1 == -1)
            throw new Base64DecodingException(
                "decoding.general");
        byte pad_0 = data[lastIndex + 2];
        byte sextet2 = decodeTable[pad_0 & 0xFF];
        byte pad_1 = data[lastIndex + 3];
        byte sextet3 = decodeTable[pad_1 & 0xFF];
        if (sextet2 != -1 && sextet3 != -1) {
            out = new byte[decodedLen + 3];
            out[decodedLen]     = (byte) (sextet0 << 2 | sextet1 >> 4);
            out[decodedLen + 1] = (byte) ((sextet1 & 0x0F) << 4 | sextet2 >>
                                                 2 & 0xf);
            out[decodedLen + 2] = (byte) (sextet2 << 6 | sextet3 & 0xff);
        } else if (isPadding(pad_0) && isPadding(pad_1)) {
            // With "xx==" only sextet1's top 2 bits belong to the byte, so nonzero low bits are
            // rejected; the single '=' case checks sextet2's low 2 bits the same way.
            if ((sextet1 & 0x0F) != 0) {
                throw new Base64DecodingException(
                    "decoding.general");
            }
            out = new byte[decodedLen + 1];
            out[decodedLen] = (byte) (sextet0 << 2 | sextet1 >> 4);
        } else {
            // Only "xxx=" reaches here legitimately; '=' in third place, or an invalid character
            // before a final '=', ends in an exception here or just below.
            if (isPadding(pad_0) || !isPadding(pad_1)) {
                throw new Base64DecodingException(
                    "decoding.general");
            }
            if ((sextet2 & 0x03) != 0) {
                throw new Base64DecodingException(
                    "decoding.general");
            }
            out = new byte[decodedLen + 2];
            out[decodedLen]     = (byte) (sextet0 << 2 | sextet1 >> 4);
            out[decodedLen + 1] = (byte) ((sextet1 & 0x0F) << 4 | sextet2 >>
                                                 2 & 0xf);
        }
        // '=' maps to -1, so padding inside a leading quartet is rejected.
        for (; quartets > 0; quartets--) {
            /* characters outside the alphabet map to -1 */
            sextet0 = decodeTable[data[j++] & 0xFF];
            sextet1 = decodeTable[data[j++] & 0xFF];
            sextet2 = decodeTable[data[j++] & 0xFF];
            sextet3 = decodeTable[data[j++] & 0xFF];

            if (sextet0 == -1 || sextet1 == -1 || sextet2 == -1 ||
                sextet3 == -1) {
                throw new Base64DecodingException(
                    "decoding.general");
            }

            out[i++] = (byte) (sextet0 << 2 | sextet1 >> 4);
            out[i++] = (byte) ((sextet1 & 0x0F) << 4 | sextet2 >> 2 & 0xf);
            out[i++] = (byte) (sextet2 << 6 | sextet3 & 0xff);
        }
        return out;
    }

    protected static int removeWhiteSpace(byte[] data) {
        if (data == null)
            return 0;

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;
        // Example: "QU JD\n" leaves "QUJD" in the first four slots and returns 4.
        for (int i = 0; i < len; i++) {
            if (!isWhiteSpace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }
}
