package com.lorrerel.profinanceapi.protocol.fix;

/** A server message that asks the user for a verification code: its text and the kind of second factor. */
public interface PFixMessage {
    Integer getTwoFactorAuthType();

    String getText();
}
