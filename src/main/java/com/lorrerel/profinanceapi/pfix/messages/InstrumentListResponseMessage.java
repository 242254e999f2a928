package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.group.ServerGroupBean;

import java.util.List;

/** Message type 86 of the protocol. */
public class InstrumentListResponseMessage extends PFixAbstractMessage {
    public InstrumentListResponseMessage() {
        setCode(86);
    }

    /** The instruments found, one instrument info group (45) each. */
    public List<ServerGroupBean> getInstrumentGroups() {
        return groupsOf(ServerGroupBean.class);
    }

    /** The option contracts (57) of the found instruments' expirations. */
    public List<OptionContractGroup> getOptionContracts() {
        return groupsOf(OptionContractGroup.class);
    }
}
