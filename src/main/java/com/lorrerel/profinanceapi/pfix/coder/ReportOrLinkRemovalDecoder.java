package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkRemoveMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixMessageFactory;

/**
 * Type 473 carries the report (the message factory's ReportMessage) and the removal of a broker's
 * link (the message listener's ExternalLinkRemoveMessage): a frame with report content is the
 * report, any other the removal.
 */
public final class ReportOrLinkRemovalDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(FieldSet fields) {
        if (fields.hasField(PFixField.FIELD_REPORT_CONTENT)) {
            return (Message) PFixMessageFactory.Companion.getInstance().newMessage(fields);
        }
        ExternalLinkRemoveMessage message = new ExternalLinkRemoveMessage();
        message.copy(PFixFieldSet.of(fields));
        return message;
    }
}
