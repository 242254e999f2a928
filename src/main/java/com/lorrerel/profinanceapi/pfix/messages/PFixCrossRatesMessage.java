/*
 * Carries cross rates as repeated CrossRateEntryMessage groups; the constructor stamps code 87,
 * and getCrossGroup gathers every such group through groupsOf.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.CrossRateEntryMessage;
import java.util.List;

/** Message type 87 of the protocol. */
public class PFixCrossRatesMessage extends PFixAbstractMessage {
    public PFixCrossRatesMessage() {
        setCode(87);
    }

    public List<CrossRateEntryMessage> getCrossGroup() {
        return groupsOf(CrossRateEntryMessage.class);
    }
}
