package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;

/** Message type 111 of the protocol. */
public class QuoteGroupMessage extends PFixAbstractMessage {
    public QuoteGroupMessage() {
        setCode(111);
    }

    private List askQuotes;

    public void setAskQuotes(List value) {
        this.askQuotes = value;
    }

    private List bidQuotes;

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
}
