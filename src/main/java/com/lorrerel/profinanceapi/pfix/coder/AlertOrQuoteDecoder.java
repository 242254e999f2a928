package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixMessageFactory;

/**
 * Types 102 and 111 carry both the level-2 quotes of the quote feed and the alerts of the trade
 * session (the alert and its removal, as the message listener dispatches them): a frame naming an
 * alert id is the alert message, any other the quote.
 */
public final class AlertOrQuoteDecoder implements AbstractMessageDecoder {
    private final AbstractMessageDecoder quotes;

    public AlertOrQuoteDecoder(AbstractMessageDecoder quotes) {
        this.quotes = quotes;
    }

    @Override
    public Message decode(FieldSet fields) {
        if (fields.hasField(PFixField.FIELD_ALERT_ID)) {
            return (Message) PFixMessageFactory.Companion.getInstance().newMessage(fields);
        }
        return quotes.decode(fields);
    }
}
