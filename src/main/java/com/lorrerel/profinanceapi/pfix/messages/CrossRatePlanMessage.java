/*
 * Tags the inherited cross-rate plan message with code 477; all of its reading comes from the
 * parent class.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 477 of the protocol. */
public class CrossRatePlanMessage extends PFixCrossRatePlanMessage {
    public CrossRatePlanMessage() {
        setCode(477);
    }
}
