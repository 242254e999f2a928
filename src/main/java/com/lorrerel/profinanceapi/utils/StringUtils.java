package com.lorrerel.profinanceapi.utils;

import java.text.Normalizer;

/** String checks used for logins, passwords and server texts. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** Unicode NFC form, so that texts typed with composed or decomposed characters compare equal. */
    public static String normalize(String text) {
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
