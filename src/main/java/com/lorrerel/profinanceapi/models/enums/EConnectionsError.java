package com.lorrerel.profinanceapi.models.enums;

/**
 * Why a connection or logon failed. ERROR_USER_BLOCKED_PLUS_MINUTES_VALUE carries the minutes
 * the server named in its value.
 */
public enum EConnectionsError {
    ERROR_UNKNOWN,
    ERROR_UNRESOLVED_SERVER,
    ERROR_WRONG_CERTIFICATE,
    ERROR_WRONG_ACTIVATION,
    ERROR_ACCESS_TOKEN_INVALIDATE,
    ERROR_USER_BLOCKED_BRUTE_FORCE,
    ERROR_USER_BLOCKED_CONTACT_SUPPORT,
    ERROR_USER_BLOCKED_PLUS_MINUTES_VALUE;

    private String value = "";

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
