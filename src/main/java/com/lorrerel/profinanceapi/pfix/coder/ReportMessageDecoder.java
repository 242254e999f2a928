/*
 * Decodes a report response: text, id and type are read without defaults, then each field set in
 * the repeating group becomes a report entry, appended in group order.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.ReportEntry;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixReportGroupResponseMessage;

import java.util.List;

public final class ReportMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PFixReportGroupResponseMessage message = new PFixReportGroupResponseMessage();
        message.setText((String) fields.getFieldValue(PFixField.FIELD_TEXT));
        Object value = fields.getFieldValue(PFixField.FIELD_ID);
        long id = ((Number) value).longValue();
        message.setId(id);
        value = fields.getFieldValue(PFixField.FIELD_TYPE);
        byte type = ((Number) value).byteValue();
        message.setType(type);
        List group = fields.getGroup(56);
        // Without the group, the message keeps whatever entry list it was constructed with.
        if (group != null) {
            // Each group element is cast to PFixFieldSet as it is taken, so a group holding
            // anything else throws ClassCastException.
            for (PFixFieldSet param : (List<PFixFieldSet>) group) {
                ReportEntry entry = new ReportEntry();
                entry.setText(param.getUnnecessaryFieldValue(PFixField.FIELD_TEXT, null));
                // A missing entry type becomes -1, and a missing text or link id stays null.
                Object entryType = param.getUnnecessaryFieldValue(PFixField.FIELD_TYPE, Byte.valueOf((byte) -1));
                entry.setType(((Number) entryType).byteValue());
                entry.setLinkId(param.getUnnecessaryFieldValue(PFixField.FIELD_LINK_ID, null));
                message.getEntries().add(entry);
            }
        }

        return message;
    }
}
