/*
 * Describes a portfolio model: an int id defaulting to 0, a name, a title, and instruments kept as
 * repeated groups.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType95;

/** A message of the protocol. */
public class PFixPortfolioModelMessage extends PFixAbstractMessage {

    public int getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0)).intValue();
    }

    /**
     * Uses the PFixMessageType95 from the pfix.group package, not the message class of that name
     * in this package.
     */
    public List<PFixMessageType95> getInstruments() {
        return groupsOf(PFixMessageType95.class);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public String getTitle() {
        return (String) getFieldValue(PFixField.FIELD_TITLE);
    }
}
