/*
 * Marks a message with protocol code 493 and adds no accessors of its own.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 493 of the protocol. */
public class OneTimePasswordServiceStatusMessage extends PFixAbstractMessage {
    public OneTimePasswordServiceStatusMessage() {
        setCode(493);
    }
}
