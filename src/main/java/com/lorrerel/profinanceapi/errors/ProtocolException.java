package com.lorrerel.profinanceapi.errors;

/** The server sent something the client cannot make sense of. */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
