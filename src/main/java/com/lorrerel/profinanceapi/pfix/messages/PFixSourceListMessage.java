package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixSourceListMessage extends PFixAbstractMessage {

    /** The data sources (groups 106). */
    public java.util.List<com.lorrerel.profinanceapi.group.SourceGroupBean> getSubscriptions() {
        return groupsOf(com.lorrerel.profinanceapi.group.SourceGroupBean.class);
    }
}
