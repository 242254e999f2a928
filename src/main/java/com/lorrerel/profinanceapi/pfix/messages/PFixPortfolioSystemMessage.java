/*
 * Describes a portfolio system: an int id defaulting to 0, a name, a manager login, and a change
 * type mapped from a number.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.models.enums.ChangeType;
import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixPortfolioSystemMessage extends PFixAbstractMessage {

    /**
     * Treats the number as a ChangeType ordinal; absent means the first constant, and an
     * out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    public ChangeType getChangeType() {
        return ChangeType.values()[((Number) getOrDefault(PFixField.FIELD_CHANGE_TYPE, 0)).intValue()];
    }

    public int getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0)).intValue();
    }

    public String getManagerLogin() {
        return (String) getFieldValue(PFixField.FIELD_MANAGER_LOGIN);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }
}
