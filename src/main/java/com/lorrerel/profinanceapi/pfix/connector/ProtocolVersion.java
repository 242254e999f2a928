package com.lorrerel.profinanceapi.pfix.connector;

/** A version of the wire protocol; the client speaks the default one. */
public final class ProtocolVersion {
    private static final ProtocolVersion DEFAULT = new ProtocolVersion(1);

    private final int version;

    private ProtocolVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public static ProtocolVersion defaultVersion() {
        return DEFAULT;
    }
}
