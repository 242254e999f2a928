package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 473 of the protocol: a report's content, as the message factory builds it (a link's removal shares the type). */
public class ReportMessage extends PFixAbstractMessage {
    public ReportMessage() {
        setCode(473);
    }

    public String getReportContent() {
        return (String) getFieldValue(PFixField.FIELD_REPORT_CONTENT);
    }

    public int getReportType() {
        return ((Number) getOrDefault(PFixField.FIELD_REPORT_TYPE, 0)).intValue();
    }

    public boolean isLast() {
        return (Boolean) getOrDefault(PFixField.FIELD_LAST, false);
    }
}
