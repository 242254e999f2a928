package com.lorrerel.view.main.chart.proChart;

/**
 * The bid and ask bars of one history time; either side is null when the server sent none for it.
 */
public final class QuoteHolder {
    private BaseInterval bid;
    private BaseInterval ask;

    public final BaseInterval getBid() {
        return bid;
    }

    public final void setBid(BaseInterval bid) {
        this.bid = bid;
    }

    public final BaseInterval getAsk() {
        return ask;
    }

    public final void setAsk(BaseInterval ask) {
        this.ask = ask;
    }
}
