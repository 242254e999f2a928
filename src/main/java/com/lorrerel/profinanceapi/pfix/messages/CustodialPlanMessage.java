/*
 * Message 415 is a feed message typed through setMessageType rather than setCode. It holds a
 * custodial plan's id, name and fee groups in plain Java fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.ArrayList;
import com.lorrerel.profinanceapi.pfix.group.CustodialGroupBean;
import java.util.List;

/** Message type 415 of the protocol. */
public class CustodialPlanMessage extends AbstractPFSFeedMessage {
    public CustodialPlanMessage() {
        setMessageType(415);
    }

    /**
     * The list is final and created empty with the message, so getGroups returns the same mutable
     * list on every call.
     */
    private final List<CustodialGroupBean> groups = new ArrayList<>();

    /** The plan's custodial fee groups. */
    public List<CustodialGroupBean> getGroups() {
        return groups;
    }

    private long id;

    public long getId() {
        return id;
    }

    private String name;

    public String getName() {
        return name;
    }
}
