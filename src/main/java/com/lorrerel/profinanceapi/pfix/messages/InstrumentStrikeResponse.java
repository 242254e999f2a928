/*
 * Builds protocol message 421, a strike answer filled only through setters with a contract id and
 * two kinds of repeating group.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.pfix.group.StrikeInfo;

/** Message type 421 of the protocol. */
public class InstrumentStrikeResponse extends PFixAbstractMessage {
    public InstrumentStrikeResponse() {
        setCode(421);
    }

    public void setContractId(long value) {
        setField(PFixField.FIELD_CONTRACT_ID, value);
    }

    public void setOptionContractGroups(List<OptionContractGroup> value) {
        // Hands replaceGroups the OptionContractGroup class and the new list; StrikeInfo groups
        // are set separately by their own setter.
        replaceGroups(OptionContractGroup.class, value);
    }

    public void setStrikeInfos(List<StrikeInfo> value) {
        replaceGroups(StrikeInfo.class, value);
    }
}
