package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import java.util.ArrayList;
import java.util.List;

/** A level 2 book of one symbol (111): its bid and ask quotes, decoded from its quote entries (group 7). */
public class Quote2MessageGroup extends PFixAbstractMessage {
    private List askQuotes = new ArrayList();
    private List bidQuotes = new ArrayList();

    /** Marks the quote as one of the given symbol, one of those its route and instrument name. */
    public void assignSymbolId(int symbolId) {
        setSymbolId(symbolId);
    }

    public List<Quote2Message> getAsks() {
        return askQuotes;
    }

    public List<Quote2Message> getBids() {
        return bidQuotes;
    }

    public void setAskQuotes(List value) {
        this.askQuotes = value;
    }

    public void setBidQuotes(List value) {
        this.bidQuotes = value;
    }

    public void setMarketType(byte value) {
        setField(PFixField.FIELD_TYPE, value);
    }

    public void setRouteId(int value) {
        setField(PFixField.FIELD_ROUTE_ID, value);
    }

    public void setTradableInstrumentId(long value) {
        setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, value);
    }

    public int getSymbolId() {
        return ((Number) getOrDefault(PFixField.FIELD_SYMBOL_ID, 0)).intValue();
    }

    public void setSymbolId(int value) {
        setField(PFixField.FIELD_SYMBOL_ID, value);
    }

    /** The quote's route and tradable instrument, the key of its symbols in the data cache's symbolIdsByKey. */
    public Object getSymbolKey() {
        return new SymbolID(((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue(),
                ((Number) getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 0L)).longValue());
    }
}
