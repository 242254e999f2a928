/*
 * Decodes a quote group into bid and ask lists: instrument and route ids are required, market type
 * defaults to 1, and each entry of the repeating group becomes its own quote message, sorted by
 * its direction.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.QuoteEntry;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;
import com.lorrerel.profinanceapi.pfix.messages.QuoteGroupMessage;

import java.util.ArrayList;
import java.util.List;

public final class Quote2MessageGroupDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        QuoteGroupMessage message = new QuoteGroupMessage();
        Object value = fields.getFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID);
        long tradableInstrumentId = ((Number) value).longValue();
        message.setTradableInstrumentId(tradableInstrumentId);
        value = fields.getFieldValue(PFixField.FIELD_ROUTE_ID);
        int routeId = ((Number) value).intValue();
        message.setRouteId(routeId);
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_TYPE, Byte.valueOf((byte) 1));
        byte marketType = ((Number) value).byteValue();
        message.setMarketType(marketType);
        ArrayList<Quote2Message> bidQuotes = new ArrayList<>();
        ArrayList<Quote2Message> askQuotes = new ArrayList<>();
        List group = fields.getGroup(7);
        List<QuoteEntry> items;
        // Only elements that are QuoteEntry instances are kept; any other element is dropped
        // without error, and a missing group yields no quotes at all.
        if (group != null) {
            List<QuoteEntry> entries = new ArrayList<>();
            for (Object element : group) {
                if (element instanceof QuoteEntry) {
                    entries.add((QuoteEntry) element);
                }
            }
            items = entries;
        } else {
            items = null;
        }

        if (items != null) {
            for (QuoteEntry entry : items) {
                Quote2Message item = new Quote2Message();
                item.setPrice(entry.getPrice());
                item.setQuoteId(entry.getQuoteId());
                Byte type = entry.getType();
                if (type == null) {
                    // A null entry type falls back to the fresh item's own type instead of being
                    // set to null.
                    type = item.getType();
                }

                item.setType(type);
                item.setSide(entry.getSide());
                item.setSize(entry.getVolume());
                // Direction is read only after type and side are set; a direction of 1 goes to the
                // bids and any other value to the asks, and entry order is kept within each list.
                if (item.getDirection() == 1) {
                    bidQuotes.add(item);
                } else {
                    askQuotes.add(item);
                }
            }
        }

        // Both lists are always set, and they are empty when the group was absent or held no
        // entries.
        message.setAskQuotes(askQuotes);
        message.setBidQuotes(bidQuotes);
        return message;
    }
}
