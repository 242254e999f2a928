/*
 * Carries an account group's parent id, widened to long from any stored number with 0L as the
 * default.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class AccountGroupMessage extends PFixAbstractMessage {

    public long getParentGroupId() {
        return ((Number) getOrDefault(PFixField.FIELD_PARENT_GROUP_ID, 0L)).longValue();
    }
}
