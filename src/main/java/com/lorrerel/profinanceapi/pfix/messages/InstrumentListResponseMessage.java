package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 86 of the protocol. */
public class InstrumentListResponseMessage extends PFixAbstractMessage {
    public InstrumentListResponseMessage() {
        setCode(86);
    }

    public Object getInstrumentGroups() {
        return getFieldValue(PFixField.FIELD_INSTRUMENT_GROUPS);
    }

    public String getOptionContracts() {
        return (String) getFieldValue(PFixField.FIELD_OPTION_CONTRACTS);
    }
}
