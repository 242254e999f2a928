package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.concurrent.ConcurrentHashMap;
import com.lorrerel.profinanceapi.models.keys.OptionTypeKey;
import com.lorrerel.profinanceapi.pfix.group.ExpirationDateGroupBean;

/** Group 26 of the protocol: an instrument's expiration, with the fields SymbolBox reads of it. */
public class ExpirationDateGroup extends ExpirationDateGroupBean {

    @Override
    public PFixFieldSet createGroup() {
        return new ExpirationDateGroup();
    }

    public ExpirationDateGroup() {
        setTag(26);
    }

    /** Reads the nested option contracts and indexes them by strike and option type. */
    public void init() {
        for (OptionContractGroup contract : groupsOf(OptionContractGroup.class)) {
            contract.fillGroup();
            optionContracts.put(new OptionTypeKey(contract.getStrikePrice(), contract.getOptionType()), contract);
        }
    }

    public void parseFields() {
        init();
    }

    public Long getId() {
        return (Long) getFieldValue(PFixField.FIELD_ID);
    }

    private final ConcurrentHashMap<OptionTypeKey, OptionContractGroup> optionContracts = new ConcurrentHashMap<>();

    /** The group's option contracts by strike and option type, as init found them. */
    public ConcurrentHashMap<OptionTypeKey, OptionContractGroup> getOptionContracts() {
        return optionContracts;
    }

    @Override
    public java.util.Map<OptionTypeKey, OptionContractGroup> getOptions() {
        return optionContracts;
    }

    public String getSymbolName() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL_NAME);
    }

    public boolean hasContinuous() {
        return (Boolean) getOrDefault(PFixField.FIELD_CONTINUOUS, false);
    }
}
