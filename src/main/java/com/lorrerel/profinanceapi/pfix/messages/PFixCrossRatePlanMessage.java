package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;

/** A message of the protocol. */
public class PFixCrossRatePlanMessage extends PFixAbstractMessage {

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }

    private List markupEntries;

    public List getMarkupEntries() {
        return markupEntries;
    }
}
