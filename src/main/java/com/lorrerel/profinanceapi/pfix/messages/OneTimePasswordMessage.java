/*
 * Reads the seed and its hash from protocol message 492; a missing seed reads as 0.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 492 of the protocol. */
public class OneTimePasswordMessage extends PFixAbstractMessage {
    public OneTimePasswordMessage() {
        setCode(492);
    }

    public long getSeed() {
        // Any Number type is accepted for the seed.
        return ((Number) getOrDefault(PFixField.FIELD_SEED, 0L)).longValue();
    }

    public String getSeedHash() {
        return (String) getFieldValue(PFixField.FIELD_SEED_HASH);
    }
}
