package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class TimeRangeMessage extends PFixAbstractMessage {

    public void setEnd(long value) {
        setField(PFixField.FIELD_END, value);
    }

    public void setStart(long value) {
        setField(PFixField.FIELD_START, value);
    }
}
