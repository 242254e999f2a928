/*
 * Message 18 identifies a position to close. Its setters store the close position id, the open
 * position id and a date, all as longs.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 18 of the protocol. */
public class ClosePositionMessage extends PFixAbstractMessage {
    public ClosePositionMessage() {
        setCode(18);
    }

    public long getPositionId() {
        // Reads back the CLOSE_POSITION_ID field that the setter writes, with 0L as the default.
        return ((Number) getOrDefault(PFixField.FIELD_CLOSE_POSITION_ID, 0L)).longValue();
    }

    public void setPositionId(long value) {
        setField(PFixField.FIELD_CLOSE_POSITION_ID, value);
    }

    public void setDate(long value) {
        setField(PFixField.FIELD_DATE, value);
    }

    public void setOpenPositionId(long value) {
        setField(PFixField.FIELD_OPEN_POSITION_ID, value);
    }
}
