/*
 * Decodes a single quote: instrument id, route id and side are read without defaults, price, size
 * and quote id keep the fresh message's own values when absent, and a closed flag is worked out at
 * the end.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;

public final class Quote2MessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        Quote2Message message = new Quote2Message();
        Object value = fields.getFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID);
        long tradableInstrumentId = ((Number) value).longValue();
        message.setTradableInstrumentId(tradableInstrumentId);
        value = fields.getFieldValue(PFixField.FIELD_ROUTE_ID);
        int routeId = ((Number) value).intValue();
        message.setRouteId(routeId);
        // The default is the new message's current price, so a missing price leaves it unchanged.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_PRICE, Double.valueOf(message.getPrice()));
        double price = ((Number) value).doubleValue();
        message.setPrice(price);
        // Size is filled from the volume field, not from the size field, which is only checked in
        // the closed test below.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_VOLUME, Double.valueOf(message.getSize()));
        double size = ((Number) value).doubleValue();
        message.setSize(size);
        value = fields.getFieldValue(PFixField.FIELD_SIDE);
        byte side = ((Number) value).byteValue();
        message.setSide(side);
        // A missing quote id follows the same pattern as price and keeps the message's own value.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_QUOTE_ID, message.getQuoteId());
        String quoteId = (String) value;
        message.setQuoteId(quoteId);
        message.setQuoteReason(fields.getUnnecessaryFieldValue(PFixField.FIELD_QUOTE_REASON, null));
        // A quote without price, volume and size is treated as closed
        boolean isClosed;
        if (!fields.hasField(PFixField.FIELD_PRICE) && !fields.hasField(PFixField.FIELD_VOLUME) && !fields.hasField(PFixField.FIELD_SIZE)) {
            isClosed = true;
        } else {
            // When at least one of the three is present, the explicit closed flag decides, and a
            // missing flag means open.
            value = fields.getUnnecessaryFieldValue(PFixField.FIELD_IS_CLOSED, Boolean.valueOf(false));
            isClosed = (Boolean) value;
        }

        message.setIsClosed(isClosed);

        return message;
    }
}
