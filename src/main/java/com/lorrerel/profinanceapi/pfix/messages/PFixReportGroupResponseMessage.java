/*
 * Message with code 439 that holds a report's id and name in its fields and its rows in a separate
 * list outside the field map; its setters write the id, text and type fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.ArrayList;
import java.util.List;
import com.lorrerel.profinanceapi.group.ReportEntry;

/** Message type 439 of the protocol. */
public class PFixReportGroupResponseMessage extends PFixAbstractMessage {
    public PFixReportGroupResponseMessage() {
        setCode(439);
    }

    /**
     * Final and created once, so every getEntries caller gets the same mutable list.
     */
    private final List<ReportEntry> entries = new ArrayList<>();

    /** The report rows, filled by the decoder. */
    public List<ReportEntry> getEntries() {
        return entries;
    }

    public Long getReportId() {
        return (Long) getFieldValue(PFixField.FIELD_REPORT_ID);
    }

    public String getReportName() {
        return (String) getFieldValue(PFixField.FIELD_REPORT_NAME);
    }

    public void setId(long value) {
        setField(PFixField.FIELD_ID, value);
    }

    public void setText(String value) {
        setField(PFixField.FIELD_TEXT, value);
    }

    public void setType(byte value) {
        setField(PFixField.FIELD_TYPE, value);
    }
}
