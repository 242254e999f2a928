/*
 * Decodes a compact quote keyed by a symbol id from the inherited generateSymbolID; every other
 * field is optional and left null when absent, including the three extras stored by field key.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;

public final class Quote3MessageDecoder extends SymbolIDDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        // The symbol id is built first because the message takes it in its constructor.
        Quote3Message message = new Quote3Message(generateSymbolID(fields));
        message.setAskPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_ASK_PRICE, null));
        message.setPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_PRICE, null));
        message.setVolume(fields.getUnnecessaryFieldValue(PFixField.FIELD_VOLUME, null));
        Byte type = fields.getUnnecessaryFieldValue(PFixField.FIELD_TYPE, null);
        // The type arrives as a Byte and is widened to Integer, so 3 becomes 3; a missing type
        // stays null rather than turning into 0.
        message.setType(type != null ? Integer.valueOf(type.byteValue()) : null);
        message.setSize(fields.getUnnecessaryFieldValue(PFixField.FIELD_SIZE, null));
        // the trading status, open interest and source the quote updater reads from a trade
        message.setField(PFixField.FIELD_TRADING_STATUS, fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_STATUS, null));
        message.setField(PFixField.FIELD_OPEN_INTEREST, fields.getUnnecessaryFieldValue(PFixField.FIELD_OPEN_INTEREST, null));
        message.setField(PFixField.FIELD_SOURCE_ID, fields.getUnnecessaryFieldValue(PFixField.FIELD_SOURCE_ID, null));
        // Amount, note and time are copied as they are, with null for any that is missing.
        message.setAmount(fields.getUnnecessaryFieldValue(PFixField.FIELD_AMOUNT, null));
        message.setNote(fields.getUnnecessaryFieldValue(PFixField.FIELD_NOTE, null));
        message.setTime(fields.getUnnecessaryFieldValue(PFixField.FIELD_TIME, null));
        return message;
    }
}
