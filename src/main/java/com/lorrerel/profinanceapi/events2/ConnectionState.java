package com.lorrerel.profinanceapi.events2;

/** What a SessionEvent reports about the connection to the trading server. */
public enum ConnectionState {
    CONNECT_ERROR,
    CONNECTION_LOST,
    CONNECTION_LOST_SSL,
    CONNECTION_CANCELED,
    INCORRECT_SERVER_VERSION,
    PASSWORD_CHANGE_FORCE,
    REQUEST_ACTIVATION,
    REQUEST_VERIFICATION,
    FINISH,
    RECONNECT,
    END_OF_RECONNECT,
    NOTIFICATION,
    TRADE_ALLOWED,
    BRANDING_UPDATED
}
