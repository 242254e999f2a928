package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixPortfolioSystemMessage extends PFixAbstractMessage {

    public Object getChangeType() {
        return getFieldValue(PFixField.FIELD_CHANGE_TYPE);
    }

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }

    public String getManagerLogin() {
        return (String) getFieldValue(PFixField.FIELD_MANAGER_LOGIN);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }
}
