package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** The user's product requests between two times (type 128), answered by their states (129) under the request's id. */
public class TimeRangeMessage extends PFixAbstractMessage {
    public TimeRangeMessage() {
        setCode(128);
    }

    public void setEnd(long value) {
        setField(PFixField.FIELD_END, value);
    }

    public void setStart(long value) {
        setField(PFixField.FIELD_START, value);
    }
}
