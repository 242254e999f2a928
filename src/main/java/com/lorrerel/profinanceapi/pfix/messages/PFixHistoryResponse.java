package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;

/** Message type 404 of the protocol. */
public class PFixHistoryResponse extends PFixAbstractMessage {
    public PFixHistoryResponse() {
        setCode(404);
    }

    /** The bars of this part, one entry group (23) each. */
    public List<PFixHistoryEntry> getEntries() {
        return groupsOf(PFixHistoryEntry.class);
    }

    public boolean isLast() {
        return (Boolean) getOrDefault(PFixField.FIELD_LAST, false);
    }

    public boolean isLastPart() {
        return (Boolean) getOrDefault(PFixField.FIELD_LAST_PART, false);
    }
}
