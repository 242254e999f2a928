/*
 * Message 114 answers a margin check. getMarginList selects, by class through groupsOf, the nested
 * MarginGroup entries held in the message's fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.group.MarginGroup;

/** Message type 114 of the protocol. */
public class CheckMarginResponseMessage extends PFixAbstractMessage {
    public CheckMarginResponseMessage() {
        setCode(114);
    }

    public List<MarginGroup> getMarginList() {
        return groupsOf(MarginGroup.class);
    }

    private List marginGroups;

    public void setMarginGroups(List value) {
        this.marginGroups = value;
    }
}
