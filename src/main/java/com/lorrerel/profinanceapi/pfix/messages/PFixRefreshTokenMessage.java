/*
 * Message read after decoding that exposes an access token and a refresh token as strings, plus
 * their lifetimes in seconds; it sets no code of its own.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixRefreshTokenMessage extends PFixAbstractMessage {

    public String getAccessToken() {
        return (String) getFieldValue(PFixField.FIELD_ACCESS_TOKEN);
    }

    public String getRefreshToken() {
        return (String) getFieldValue(PFixField.FIELD_REFRESH_TOKEN);
    }

    /**
     * A missing lifetime gives 0, and any stored Number type is narrowed through longValue.
     */
    public long getAccessTokenLifeTimeSeconds() {
        return ((Number) getOrDefault(PFixField.FIELD_ACCESS_TOKEN_LIFE_TIME_SECONDS, 0L)).longValue();
    }

    public long getRefreshTokenLifeTimeSeconds() {
        return ((Number) getOrDefault(PFixField.FIELD_REFRESH_TOKEN_LIFE_TIME_SECONDS, 0L)).longValue();
    }
}
