/*
 * Message with code 84 that holds a quote snapshot's prices and volume, each read through its own
 * getter as a Double.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 84 of the protocol. */
public class PFixSnapshotMessage extends PFixAbstractMessage {
    public PFixSnapshotMessage() {
        setCode(84);
    }

    /**
     * These are plain casts with no default, so a stored value that is not a Double fails with
     * ClassCastException, for example an Integer.
     */
    public Double getAsk() {
        return (Double) getFieldValue(PFixField.FIELD_ASK);
    }

    public Double getBid() {
        return (Double) getFieldValue(PFixField.FIELD_BID);
    }

    public Double getClose() {
        return (Double) getFieldValue(PFixField.FIELD_CLOSE);
    }

    public Double getHigh() {
        return (Double) getFieldValue(PFixField.FIELD_HIGH);
    }

    public Double getLastPrice() {
        return (Double) getFieldValue(PFixField.FIELD_LAST_PRICE);
    }

    public Double getLow() {
        return (Double) getFieldValue(PFixField.FIELD_LOW);
    }

    public Double getOpen() {
        return (Double) getFieldValue(PFixField.FIELD_OPEN);
    }

    public Double getPrevClose() {
        return (Double) getFieldValue(PFixField.FIELD_PREV_CLOSE);
    }

    public Double getSettlementPrice() {
        return (Double) getFieldValue(PFixField.FIELD_SETTLEMENT_PRICE);
    }

    /**
     * Volume is cast to Double as well, so a whole-number volume must still be stored as a Double.
     */
    public Double getVolume() {
        return (Double) getFieldValue(PFixField.FIELD_VOLUME);
    }
}
