package com.lorrerel.profinanceapi.utils.security;

import com.lorrerel.profinanceapi.utils.StringUtils;

/** Brings a password to the form the server compares: Unicode NFC, whatever keyboard typed it. */
public final class PasswordEncoder {
    private PasswordEncoder() {
    }

    public static String encode(String password) {
        return StringUtils.normalize(password);
    }
}
