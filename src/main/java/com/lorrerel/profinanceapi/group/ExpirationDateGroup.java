package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.concurrent.ConcurrentHashMap;
import com.lorrerel.profinanceapi.models.keys.OptionTypeKey;

/** Group 26 of the protocol. */
public class ExpirationDateGroup extends PFixFieldSet {
    public ExpirationDateGroup() {
        setTag(26);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new ExpirationDateGroup();
    }

    public Long getId() {
        return (Long) getFieldValue(PFixField.FIELD_ID);
    }

    private ConcurrentHashMap<OptionTypeKey,OptionContractGroup> optionContracts;

    public ConcurrentHashMap<OptionTypeKey,OptionContractGroup> getOptionContracts() {
        return optionContracts;
    }

    public Object getSymbolName() {
        return getFieldValue(PFixField.FIELD_SYMBOL_NAME);
    }

    public boolean hasContinuous() {
        return (Boolean) getOrDefault(PFixField.FIELD_CONTINUOUS, false);
    }
}
