/*
 * Message 119 describes a commission node by its raw node id and its parent's id. getParentID and
 * getParentId both read PARENT_ID as an int with 0 as the default.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 119 of the protocol. */
public class CommissionNode extends PFixAbstractMessage {
    public CommissionNode() {
        setCode(119);
    }

    public Object getNodeId() {
        return getFieldValue(PFixField.FIELD_NODE_ID);
    }

    public int getParentID() {
        return ((Number) getOrDefault(PFixField.FIELD_PARENT_ID, 0)).intValue();
    }

    public int getParentId() {
        return getOrDefault(PFixField.FIELD_PARENT_ID, (Number) 0).intValue();
    }
}
