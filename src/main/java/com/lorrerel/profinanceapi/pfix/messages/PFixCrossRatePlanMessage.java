package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup;
import java.util.HashMap;
import java.util.Map;

/** A message of the protocol. */
public class PFixCrossRatePlanMessage extends PFixAbstractMessage {

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }

    /** The plan's markup entries by instrument type id; -1 holds the plan's default. */
    public Map<Integer, MarkupEntryGroup> getMarkupEntries() {
        Map<Integer, MarkupEntryGroup> markupEntries = new HashMap<>();
        for (MarkupEntryGroup entry : groupsOf(MarkupEntryGroup.class)) {
            markupEntries.put(entry.getInstrumentTypeID(), entry);
        }
        return markupEntries;
    }
}
