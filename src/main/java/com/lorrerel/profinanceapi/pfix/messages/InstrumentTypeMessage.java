package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.concurrent.ConcurrentHashMap;

/** Message type 31 of the protocol. */
public class InstrumentTypeMessage extends PFixAbstractMessage {
    public InstrumentTypeMessage() {
        setCode(31);
    }

    private ConcurrentHashMap<String,String> localizations;

    public ConcurrentHashMap<String,String> getLocalizations() {
        return localizations;
    }

    private ConcurrentHashMap<String,String> localizedNames;

    public ConcurrentHashMap<String,String> getLocalizedNames() {
        return localizedNames;
    }

    public void setLocalizedNames(ConcurrentHashMap<String,String> value) {
        this.localizedNames = value;
    }

    public void setInstrumentTypeId(int value) {
        setField(PFixField.FIELD_INSTRUMENT_TYPE_ID, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }

    public void setSuperId(int value) {
        setField(PFixField.FIELD_SUPER_ID, value);
    }
}
