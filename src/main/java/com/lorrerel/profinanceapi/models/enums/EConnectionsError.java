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
    ERROR_USER_BLOCKED_PLUS_MINUTES_VALUE,
    // The logon's other failures, each with its own text (utils.LocalizedErrorKt).
    ERROR_USER_PASSWORD_NOT_VALID,
    ERROR_USER_PASSWORD_NOT_VALID_PLUS_ATTEMPT_VALUE,
    ERROR_INVALID_USER_PASSWORD_COMBINATION,
    ERROR_VERIFICATION_PASSWORD_NOT_VALID,
    ERROR_SESSION_CLOSED_BY_SERVER,
    ERROR_CONNECTION_LOST,
    ERROR_CONNECTION_ABORT,
    ERROR_SENDING_LOGON,
    ERROR_IN_SERVER_INFO,
    ERROR_IN_PRICE_CONNECTION,
    ERROR_NOT_ALLOWED,
    ERROR_USER_NOT_FOUND,
    ERROR_BRANDING_KEY_NOT_ALLOWED,
    ERROR_TERMINAL_TYPE_ERROR,
    ERROR_UNSUPPORTED_SERVER_VERSION;

    private String value = "";

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
