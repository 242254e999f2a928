package com.lorrerel.profinanceapi.errors;

/** A message from the server could not be decoded; the connection's data is out of step. */
public class DecodeException extends ProtocolException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
