/*
 * Message of type 41 that describes a user group. The constructor sets the code, and setters store
 * the group id, master id and name in the field map.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 41 of the protocol. */
public class UserGroupMessage extends PFixAbstractMessage {
    public UserGroupMessage() {
        setCode(41);
    }

    public void setGroupId(int value) {
        setField(PFixField.FIELD_GROUP_ID, value);
    }

    public void setMasterId(long value) {
        setField(PFixField.FIELD_MASTER_ID, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }
}
