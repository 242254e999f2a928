/*
 * Applies incoming market-data messages to the cached quotes of symbols, and computes
 * spread-adjusted prices for the current account. Each add or process entry point first works out
 * which symbols a message reaches. Data-source subscribers get raw prices and a
 * DataSourceQuoteEvent. Every route fed by the message's route id gets spreaded prices and a
 * QuoteEvent, as does the continuous contract of a symbol whose expiration group has one. The
 * update methods merge only the fields present in a message, track open/high/low per side and
 * rebuild the chart bar from the instrument's chart price type. Shared state is read from
 * ServerApi's repository manager on every call: routes, source names and symbols from the setup
 * data cache, spread plans and subscriptions from account data, and the latest book prices from
 * the Quote2 cache.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.models.enums.FixingType;
import com.lorrerel.profinanceapi.models.enums.PriceUnit;
import com.lorrerel.profinanceapi.events2.DataSourceQuoteEvent;
import com.lorrerel.profinanceapi.events2.Quote3Event;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.keys.SymbolSubscription;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.QuoteHistoryParam;
import com.lorrerel.profinanceapi.models.records.SpreadLevel;
import com.lorrerel.profinanceapi.models.records.SubscriptionInfo;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.group.ExpirationDateGroup;
import com.lorrerel.profinanceapi.group.SourceGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.IQuoteMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentPriceMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixSourceListMessage;
import com.lorrerel.profinanceapi.pfix.messages.Quote1Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.SpreadPlanMessage;
import com.lorrerel.profinanceapi.utils.PriceUtils;
import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * The class keeps no per-message state apart from the injected cache. The account, spread plan and
 * setup data are all read from ServerApi on each call, so every result reflects whatever is
 * current at that moment.
 */
public final class QuoteUpdater {
    /**
     * Symbol map used to turn SymbolIDs into SymbolInfo in the level 1, level 3 and day-price
     * fan-outs. addInstrumentPrices reads the repository manager's setup data cache instead.
     */
    private final DataCache setupDataCache;

    public QuoteUpdater(DataCache setupDataCache) {
        this.setupDataCache = setupDataCache;
    }

    /**
     * Shifts a book price by the offset the account's spread plan puts on the latest cached level
     * 2 quote of the same side. Example: a cached ask of 1.2000 that spreads to 1.2003 gives a
     * delta of 0.0003, so a price of 1.1998 becomes 1.2001. With inTicks, the offset is counted in
     * ticks and applied through shiftByTicks rather than added.
     */
    private final double calcDeltaPrice(double price, SymbolInfo si, int side, boolean inTicks) {
        RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
        Quote2Message lastQuote = null;
        // The side is compared with ask and with bid only. Any other value leaves lastQuote null,
        // so the price comes back unchanged.
        if(side == IQuoteMessage.QuoteSide.Companion.getAsk()) {
            lastQuote = repositoryManager.getQuote2Cache().getAskQuote();
        }
        if(side == IQuoteMessage.QuoteSide.Companion.getBid()) {
            lastQuote = repositoryManager.getQuote2Cache().getBidQuote();
        }
        // With no cached quote for this side there is nothing to measure the spread against, so
        // the price passes through as it is.
        if(lastQuote == null) {
            return price;
        }
        // Pips-measured levels go through whole ticks. Every other measure adds the raw price
        // difference.
        return inTicks ? si.shiftByTicks(price, this.calcDeltaInTicks(lastQuote, side, si)) : price + this.calcDelta(lastQuote, side, si);
    }

    /**
     * Picks the spread-level amount for a side: the bid shift for bid and the spread for ask. Any
     * other side gets zero, which makes the caller's shift a no-op.
     */
    private final double getShift(SpreadLevel userPrice, int side) {
        if(side == IQuoteMessage.QuoteSide.Companion.getBid()) {
            return userPrice.getBidShift();
        }
        return side == IQuoteMessage.QuoteSide.Companion.getAsk() ? userPrice.getSpread() : 0.0;
    }

    /**
     * Multiplier that turns a spread amount into price units. It is the tick size when the level
     * is measured in pips and 1 otherwise, so a shift of 3 with tick size 0.0001 adds 0.0003.
     */
    private final double getSpreadCoef(SpreadLevel userPrice, SymbolInfo si) {
        return userPrice.getSpreadMeasure() == PriceUnit.PIPS ? si.getTickSizeInfo().getTickSize() : 1.0;
    }

    /**
     * Tick-count form of calcDelta: the number of ticks between the spreaded and the raw last
     * price, for example 3 when the spread adds three tick sizes. It passes true as the last
     * argument to calcAsk/calcBid, where calcDelta passes false. An unknown side returns 0.
     */
    private final long calcDeltaInTicks(Quote2Message lastQuote, int side, SymbolInfo si) {
        double spreadedPrice;
        RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
        if(side == IQuoteMessage.QuoteSide.Companion.getAsk()) {
            Quote2Message bidQuote = repositoryManager.getQuote2Cache().getBidQuote();
            // calcAsk needs both sides. The bid comes from the Quote2 cache when present,
            // otherwise from the symbol's current spreaded bid.
            double bid = bidQuote == null ? si.getQuote().getSpreadedBid() : bidQuote.getPrice();
            SpreadPlanMessage spreadPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(spreadPlan != null) {
                SpreadLevel spreadLevel = spreadPlan.getSpreadLevel(si);
                // With no plan, or no level for this symbol, spreadedPrice equals the last price
                // and the result is 0 ticks.
                spreadedPrice = spreadLevel == null ? lastQuote.getPrice() : spreadLevel.calcAsk(bid, lastQuote.getPrice(), si, true);
            }
            else {
                spreadedPrice = lastQuote.getPrice();
            }
        }
        else if(side == IQuoteMessage.QuoteSide.Companion.getBid()) {
            Quote2Message askQuote = repositoryManager.getQuote2Cache().getAskQuote();
            double ask = askQuote == null ? si.getQuote().getSpreadedAsk() : askQuote.getPrice();
            SpreadPlanMessage spreadPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(spreadPlan != null) {
                SpreadLevel spreadLevel = spreadPlan.getSpreadLevel(si);
                spreadedPrice = spreadLevel == null ? lastQuote.getPrice() : spreadLevel.calcBid(lastQuote.getPrice(), ask, si, true);
            }
            else {
                spreadedPrice = lastQuote.getPrice();
            }
        }
        else {
            return 0L;
        }

        // Subtracting the two tick counts keeps the result a whole number of ticks, which is what
        // shiftByTicks takes.
        return si.priceToTicks(spreadedPrice) - si.priceToTicks(lastQuote.getPrice());
    }

    /**
     * Rebuilds the quote's chart open/high/low/close from its stored bid and ask day bars. Each of
     * the eight values starts as the raw bar value. It is replaced by the spread level's calcAsk
     * or calcBid result only when isUseSpread is set and the current plan has a level for the
     * symbol. The bid and ask of the same bar point are passed together. Chart types other than 0,
     * 2 and 3 leave the bar unchanged.
     */
    private final void calculateSpreadedForOHLC(Quote quote, SymbolInfo si, boolean isUseSpread) {
        double askOpen = quote.getAskOpen();
        SpreadPlanMessage askOpenPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(askOpenPlan != null) {
            // With isUseSpread false, as for data-source quotes, usedPlan is null and the raw
            // value stays. The same pattern repeats for the seven values below.
            SpreadPlanMessage usedPlan = isUseSpread ? askOpenPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    askOpen = spreadLevel.calcAsk(quote.getBidOpen(), quote.getAskOpen(), si, true);
                }
            }
        }

        double askHigh = quote.getAskHigh();
        SpreadPlanMessage askHighPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(askHighPlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? askHighPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    askHigh = spreadLevel.calcAsk(quote.getBidHigh(), quote.getAskHigh(), si, true);
                }
            }
        }

        double askLow = quote.getAskLow();
        SpreadPlanMessage askLowPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(askLowPlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? askLowPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    askLow = spreadLevel.calcAsk(quote.getBidLow(), quote.getAskLow(), si, true);
                }
            }
        }

        double askClose = quote.getAskClose();
        SpreadPlanMessage askClosePlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(askClosePlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? askClosePlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    askClose = spreadLevel.calcAsk(quote.getBidClose(), quote.getAskClose(), si, true);
                }
            }
        }

        double bidOpen = quote.getBidOpen();
        SpreadPlanMessage bidOpenPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(bidOpenPlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? bidOpenPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    bidOpen = spreadLevel.calcBid(quote.getBidOpen(), quote.getAskOpen(), si, true);
                }
            }
        }

        double bidHigh = quote.getBidHigh();
        SpreadPlanMessage bidHighPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(bidHighPlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? bidHighPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    bidHigh = spreadLevel.calcBid(quote.getBidHigh(), quote.getAskHigh(), si, true);
                }
            }
        }

        double bidLow = quote.getBidLow();
        SpreadPlanMessage bidLowPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(bidLowPlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? bidLowPlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    bidLow = spreadLevel.calcBid(quote.getBidLow(), quote.getAskLow(), si, true);
                }
            }
        }

        double bidClose = quote.getBidClose();
        SpreadPlanMessage bidClosePlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
        if(bidClosePlan != null) {
            SpreadPlanMessage usedPlan = isUseSpread ? bidClosePlan : null;
            if(usedPlan != null) {
                SpreadLevel spreadLevel = usedPlan.getSpreadLevel(si);
                if(spreadLevel != null) {
                    bidClose = spreadLevel.calcBid(quote.getBidClose(), quote.getAskClose(), si, true);
                }
            }
        }

        // chart price type: bid (0), trade (1), ask (2) or mid (3)
        switch(si.getInstrumentSettings().getChartPriceType()) {
            // Bid chart: open, high and low come from the spreaded bid bar. The close is written
            // after the switch from bidClose.
            case 0: {
                quote.setLow(bidLow);
                quote.setHigh(bidHigh);
                quote.setOpen(bidOpen);
                break;
            }
            // The ask chart sets all four values itself and returns, so the bidClose assignment
            // after the switch is skipped.
            case 2: {
                quote.setHigh(askHigh);
                quote.setLow(askLow);
                quote.setOpen(askOpen);
                quote.setClose(askClose);
                return;
            }
            // Mid chart: each point averages bid and ask, copying the other side in when one is
            // NaN. For example, bidLow 1.10 with askLow NaN gives 1.10, and bidHigh 1.20 with
            // askHigh 1.22 gives 1.21. If both sides are NaN the result stays NaN.
            case 3: {
                if(Double.isNaN(askLow)) {
                    askLow = bidLow;
                }
                else if(Double.isNaN(bidLow)) {
                    bidLow = askLow;
                }

                quote.setLow((bidLow + askLow) / 2.0);
                if(Double.isNaN(askHigh)) {
                    askHigh = bidHigh;
                }
                else if(Double.isNaN(bidHigh)) {
                    bidHigh = askHigh;
                }

                quote.setHigh((bidHigh + askHigh) / 2.0);
                if(Double.isNaN(askOpen)) {
                    askOpen = bidOpen;
                }
                else if(Double.isNaN(bidOpen)) {
                    bidOpen = askOpen;
                }

                quote.setOpen((bidOpen + askOpen) / 2.0);
                if(Double.isNaN(askClose)) {
                    askClose = bidClose;
                }
                else if(Double.isNaN(bidClose)) {
                    bidClose = askClose;
                }

                // The mid close is stored back into bidClose so that the shared assignment after
                // the switch writes it.
                bidClose = (bidClose + askClose) / 2.0;
                break;
            }
            // Any other chart type, including the trade type that the caller handles itself,
            // leaves open, high, low and close as they were.
            default: {
                return;
            }
        }

        // Reached only from the bid and mid cases. In the mid case bidClose already holds the
        // averaged close.
        quote.setClose(bidClose);
    }

    /**
     * Merges one level 1 message into quote while holding the quote's monitor. Fields that are
     * null in the message keep their previous value, so partial updates work. The method then
     * tracks per-side open/high/low, computes the spreaded bid and ask, may derive the last price,
     * advances the chart bar for the chart type, resolves source names and finally calls
     * onUpdated.
     */
    private final void updateQuoteFromQuote1Message(Quote quote, Quote1Message message, boolean isUseSpread) {
        synchronized(quote) {
            // A route missing from the setup cache counts as client show mode being off.
            RouteMessage routeMessage = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRoutes().get(message.getSymbolId().getRouteID());
            boolean clientShowMode = routeMessage != null ? routeMessage.isClientShowMode() : false;
            Short status = message.getTradingStatus();
            quote.setTradingStatus(status != null ? status.shortValue() : quote.getTradingStatus());
            Double bid = message.getBid();
            quote.setBid(bid != null ? bid.doubleValue() : quote.getBid());
            Double ask = message.getAsk();
            quote.setAsk(ask != null ? ask.doubleValue() : quote.getAsk());
            // Each side's open is seeded from the first valid price after it was NaN. Later
            // messages do not move it here.
            if(Double.isNaN(quote.getAskOpen()) && DoubleUtils.isValid(quote.getAsk())) {
                quote.setAskOpen(quote.getAsk());
            }

            if(Double.isNaN(quote.getBidOpen()) && DoubleUtils.isValid(quote.getBid())) {
                quote.setBidOpen(quote.getBid());
            }

            // High and low start from the first valid price and then widen. With askHigh NaN, an
            // ask of 1.5 sets it to 1.5; a later ask of 1.6 raises it, and a later 1.4 lowers
            // askLow to 1.4.
            if(DoubleUtils.isValid(quote.getAsk())) {
                quote.setAskHigh(Double.isNaN(quote.getAskHigh()) ? quote.getAsk() : Math.max(quote.getAskHigh(), quote.getAsk()));
                quote.setAskLow(Double.isNaN(quote.getAskLow()) ? quote.getAsk() : Math.min(quote.getAskLow(), quote.getAsk()));
            }

            if(DoubleUtils.isValid(quote.getBid())) {
                quote.setBidHigh(Double.isNaN(quote.getBidHigh()) ? quote.getBid() : Math.max(quote.getBidHigh(), quote.getBid()));
                quote.setBidLow(Double.isNaN(quote.getBidLow()) ? quote.getBid() : Math.min(quote.getBidLow(), quote.getBid()));
            }

            // Read after the merge, so the spread is computed on the latest known bid and ask even
            // when the message carried only one side.
            double bidPrice = quote.getBid();
            double askPrice = quote.getAsk();
            Double previousSettlementPrice = message.getPreviousSettlementPrice();
            quote.setPreviousSettlementPrice(previousSettlementPrice != null ? previousSettlementPrice.doubleValue() : quote.getPreviousSettlementPrice());
            Double settlementPrice = message.getSettlementPrice();
            quote.setSettlementPrice(settlementPrice != null ? settlementPrice.doubleValue() : quote.getSettlementPrice());
            Long openInterest = message.getOpenInterest();
            quote.setOpenInterest(openInterest != null ? openInterest.longValue() : quote.getOpenInterest());
            Double lastPrice = message.getLastPrice();
            quote.setLastPrice(lastPrice != null ? lastPrice.doubleValue() : quote.getLastPrice());
            Double lastSize = message.getLastSize();
            quote.setLastSize(lastSize != null ? lastSize.doubleValue() : quote.getLastSize());

            // The spreaded prices equal the raw ones unless isUseSpread is true and the current
            // plan has a level for this symbol. The chart bar below is built from these spreaded
            // values, not the raw ones.
            double spreadedBid = bidPrice;
            SpreadPlanMessage bidPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(bidPlan != null) {
                SpreadPlanMessage usedPlan = isUseSpread ? bidPlan : null;
                if(usedPlan != null) {
                    SpreadLevel spreadLevel = usedPlan.getSpreadLevel(quote.getSymbolInfo());
                    if(spreadLevel != null) {
                        spreadedBid = spreadLevel.calcBid(bidPrice, askPrice, quote.getSymbolInfo(), true);
                    }
                }
            }

            quote.setSpreadedBid(spreadedBid);

            double spreadedAsk = askPrice;
            SpreadPlanMessage askPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(askPlan != null) {
                SpreadPlanMessage usedPlan = isUseSpread ? askPlan : null;
                if(usedPlan != null) {
                    SpreadLevel spreadLevel = usedPlan.getSpreadLevel(quote.getSymbolInfo());
                    if(spreadLevel != null) {
                        spreadedAsk = spreadLevel.calcAsk(bidPrice, askPrice, quote.getSymbolInfo(), true);
                    }
                }
            }

            quote.setSpreadedAsk(spreadedAsk);
            Double bidSize = message.getBidSize();
            quote.setBidSize(bidSize != null ? bidSize.doubleValue() : quote.getBidSize());
            Double askSize = message.getAskSize();
            quote.setAskSize(askSize != null ? askSize.doubleValue() : quote.getAskSize());
            Long quoteTime = message.getQuoteTime();
            quote.setQuoteTime(quoteTime != null ? quoteTime.longValue() : quote.getQuoteTime());
            // Update time follows quote time, which keeps its old value when the message has none.
            quote.setUpdateTime(quote.getQuoteTime());
            // Outside client show mode, and only until a trade has been received, last price and
            // size are taken from the book side that matches the chart type. A trade message, or a
            // trade-type day price, sets tradeReceived and ends this.
            if(!clientShowMode) {
                switch(quote.getSymbolInfo().getInstrumentSettings().getChartPriceType()) {
                    case 0: {
                        if(!quote.isTradeReceived()) {
                            quote.setLastPrice(quote.getBid());
                            quote.setLastSize(quote.getBidSize());
                        }
                        break;
                    }
                    case 2: {
                        if(!quote.isTradeReceived()) {
                            quote.setLastPrice(quote.getAsk());
                            quote.setLastSize(quote.getAskSize());
                        }
                        break;
                    }
                    case 3: {
                        if(!quote.isTradeReceived()) {
                            // Mid of bid and ask, or whichever side is not NaN: a bid of 10 and an
                            // ask of 12 give 11, and a NaN bid gives the ask. Sizes are combined
                            // the same way.
                            double midPrice = Double.isNaN(quote.getBid()) ? quote.getAsk()
                                    : Double.isNaN(quote.getAsk()) ? quote.getBid() : (quote.getBid() + quote.getAsk()) / 2;
                            double midSize = Double.isNaN(quote.getBidSize()) ? quote.getAskSize()
                                    : Double.isNaN(quote.getAskSize()) ? quote.getBidSize() : (quote.getBidSize() + quote.getAskSize()) / 2;
                            quote.setLastPrice(midPrice);
                            quote.setLastSize(midSize);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            // The chart bar is built from spreaded prices, while onNewPrice depends on the raw
            // price of the matching side. The mid case needs both raw sides to pass isValid.
            switch(quote.getSymbolInfo().getInstrumentSettings().getChartPriceType()) {
                case 0: {
                    if(DoubleUtils.isValid(bidPrice)) {
                        quote.onNewPrice();
                    }

                    // Open is set once, from the first spreaded price after it was NaN. High and
                    // low then widen the same way as the side bars above.
                    if(Double.isNaN(quote.getOpen())) {
                        quote.setOpen(quote.getSpreadedBid());
                    }

                    if(DoubleUtils.isValid(quote.getSpreadedBid())) {
                        quote.setHigh(DoubleUtils.isValid(quote.getHigh()) ? Math.max(quote.getHigh(), quote.getSpreadedBid()) : quote.getSpreadedBid());
                        quote.setLow(DoubleUtils.isValid(quote.getLow()) ? Math.min(quote.getLow(), quote.getSpreadedBid()) : quote.getSpreadedBid());
                    }
                    break;
                }
                case 2: {
                    if(DoubleUtils.isValid(askPrice)) {
                        quote.onNewPrice();
                    }

                    if(Double.isNaN(quote.getOpen())) {
                        quote.setOpen(quote.getSpreadedAsk());
                    }

                    if(DoubleUtils.isValid(quote.getSpreadedAsk())) {
                        quote.setHigh(DoubleUtils.isValid(quote.getHigh()) ? Math.max(quote.getHigh(), quote.getSpreadedAsk()) : quote.getSpreadedAsk());
                        quote.setLow(DoubleUtils.isValid(quote.getLow()) ? Math.min(quote.getLow(), quote.getSpreadedAsk()) : quote.getSpreadedAsk());
                    }
                    break;
                }
                case 3: {
                    if(DoubleUtils.isValid(bidPrice) && DoubleUtils.isValid(askPrice)) {
                        quote.onNewPrice();
                    }

                    // Mid falls back to one side when the other is NaN. If both are NaN it stays
                    // NaN and the isValid check below skips high and low.
                    double mid;
                    if(Double.isNaN(quote.getSpreadedBid())) {
                        mid = quote.getSpreadedAsk();
                    }
                    else if(Double.isNaN(quote.getSpreadedAsk())) {
                        mid = quote.getSpreadedBid();
                    }
                    else {
                        mid = (quote.getSpreadedBid() + quote.getSpreadedAsk()) / 2;
                    }

                    if(Double.isNaN(quote.getOpen())) {
                        quote.setOpen(mid);
                    }

                    if(DoubleUtils.isValid(mid)) {
                        if(DoubleUtils.isValid(quote.getHigh())) {
                            quote.setHigh(Math.max(quote.getHigh(), mid));
                        }
                        else {
                            quote.setHigh(mid);
                        }

                        // mid is reused to hold the new low, the smaller of the old low and the
                        // mid, and is not read as the mid after this.
                        if(DoubleUtils.isValid(quote.getLow())) {
                            mid = Math.min(quote.getLow(), mid);
                        }

                        quote.setLow(mid);
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            // Source ids map to the names stored by processSourceListMessage. An absent id, or one
            // with no name yet, keeps the quote's previous bid source; the ask source below
            // follows the same rule.
            Short bidSourceId = message.getBidSourceId();
            String bidSource;
            if(bidSourceId != null) {
                short sourceId = bidSourceId.shortValue();
                bidSource = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getSourceNames().get(sourceId);
                if(bidSource == null) {
                    bidSource = quote.getBidSource();
                }
            }
            else {
                bidSource = quote.getBidSource();
            }

            quote.setBidSource(bidSource);
            Short askSourceId = message.getAskSourceId();
            String askSource;
            if(askSourceId != null) {
                short sourceId = askSourceId.shortValue();
                askSource = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getSourceNames().get(sourceId);
                if(askSource == null) {
                    askSource = quote.getAskSource();
                }
            }
            else {
                askSource = quote.getAskSource();
            }

            quote.setAskSource(askSource);
            // Called last, after every field is written and still inside the lock.
            quote.onUpdated();
        }
    }

    /**
     * Price-unit form of calcDeltaInTicks: the spreaded minus the raw last price for the side. It
     * is zero for an unknown side, or when no plan or level applies. Example: a last bid of 1.1998
     * that calcBid turns into 1.1996 gives -0.0002.
     */
    private final double calcDelta(Quote2Message lastQuote, int side, SymbolInfo si) {
        double spreadedPrice;
        RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
        if(side == IQuoteMessage.QuoteSide.Companion.getAsk()) {
            Quote2Message bidQuote = repositoryManager.getQuote2Cache().getBidQuote();
            double bid = bidQuote == null ? si.getQuote().getSpreadedBid() : bidQuote.getPrice();
            SpreadPlanMessage spreadPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(spreadPlan != null) {
                SpreadLevel spreadLevel = spreadPlan.getSpreadLevel(si);
                spreadedPrice = spreadLevel == null ? lastQuote.getPrice() : spreadLevel.calcAsk(bid, lastQuote.getPrice(), si, false);
            }
            else {
                spreadedPrice = lastQuote.getPrice();
            }
        }
        else if(side == IQuoteMessage.QuoteSide.Companion.getBid()) {
            Quote2Message askQuote = repositoryManager.getQuote2Cache().getAskQuote();
            double ask = askQuote == null ? si.getQuote().getSpreadedAsk() : askQuote.getPrice();
            SpreadPlanMessage spreadPlan = ServerApi.Companion.getRepositoryManager().getAccountData().getSpreadPlan();
            if(spreadPlan != null) {
                SpreadLevel spreadLevel = spreadPlan.getSpreadLevel(si);
                spreadedPrice = spreadLevel == null ? lastQuote.getPrice() : spreadLevel.calcBid(lastQuote.getPrice(), ask, si, false);
            }
            else {
                spreadedPrice = lastQuote.getPrice();
            }
        }
        else {
            return 0.0;
        }

        // Only the offset is returned. calcDeltaPrice adds it to whatever price it was asked
        // about.
        return spreadedPrice - lastQuote.getPrice();
    }

    /**
     * Converts a book price for one side into the price the current account sees under its own
     * spread plan. It returns NaN with no current account. It returns the price unchanged when the
     * account has no plan, the plan has no level for the symbol, or any step throws. Otherwise it
     * returns the adjusted result rounded to a tick.
     */
    public final double calcPrice4Quote2(SymbolInfo si, double price, int side) {
        RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
        Account account = repositoryManager.getAccountData().getCurrentAccount();
        if(account != null) {
            try {
                SpreadPlanMessage spreadPlan = null;
                // The plan is looked up by the account's spread plan key only when its id is
                // positive. This method reads the plans map, while the other helpers in this class
                // read getSpreadPlan().
                if(account.getSpreadPlanId() > 0) {
                    spreadPlan = (SpreadPlanMessage) repositoryManager.getAccountData().getSpreadPlans().get(account.getSpreadPlanKey());
                }

                if(spreadPlan != null) {
                    SpreadLevel spreadLevel = spreadPlan.getSpreadLevel(si);
                    if(spreadLevel != null) {
                        // Shifting in pips also needs the symbol's pip settings. Without them, a
                        // pips-measured level falls back to the linear formula below, using a
                        // tick-size coefficient.
                        boolean usePips = spreadLevel.getSpreadMeasure() == PriceUnit.PIPS && si.getPipSettings() != null;
                        FixingType fixingType = spreadLevel.getFixingType();
                        double result;
                        switch(fixingType) {
                            case BID:
                            case BID_ASK:
                            case LIMEN:
                            case ASK: {
                                // These fixing types follow the delta the plan puts on the latest
                                // cached level 2 quote of the side. The delta is in ticks when the
                                // level is measured in pips.
                                result = this.calcDeltaPrice(price, si, side, spreadLevel.getSpreadMeasure() == PriceUnit.PIPS);
                                break;
                            }
                            case NOT_FIXED: {
                                // A not-fixed level adds a constant shift: the bid shift on bid
                                // and the spread on ask. Example: price 1.2000, shift 3, measured
                                // in pips, no pip settings and tick size 0.0001 gives 1.2003
                                // before rounding.
                                if(spreadLevel.getSpreadMeasure() != PriceUnit.BASIS_POINTS && spreadLevel.getSpreadMeasure() != PriceUnit.BASIS_POINTS_POST_EXECUTION) {
                                    if(usePips) {
                                        result = si.shiftByPips(price, this.getShift(spreadLevel, side));
                                        break;
                                    }

                                    result = price + this.getShift(spreadLevel, side) * this.getSpreadCoef(spreadLevel, si);
                                    break;
                                }

                                // basis points: 1/10000 of the price
                                if(side == IQuoteMessage.QuoteSide.Companion.getBid()) {
                                    // The bid moves down by bidShift basis points: a price of 100
                                    // with bidShift 5 gives 100 - 5*100/10000 = 99.95.
                                    result = price - spreadLevel.getBidShift() * price / 10000;
                                    break;
                                }

                                // Any side that is not bid moves up: a spread of 5 on 100 gives
                                // 100.05.
                                result = spreadLevel.getSpread() * price / 10000 + price;
                                break;
                            }
                            default: {
                                // A fixing type not listed above throws here. That exception, like
                                // the one a null fixing type raises in the switch, is caught
                                // below, logged, and the raw price is returned.
                                throw new NoWhenBranchMatchedException();
                            }
                        }

                        // Rounding uses the tick size info looked up at the adjusted result, not
                        // at the input price.
                        return PriceUtils.round(result, si.getTickSizeInfoAt(result).getTickSize());
                    }
                }
            }
            catch(Exception exception) {
                // Any failure while spreading is logged under "Symbols", and the method falls
                // through to return the raw price.
                ServerApi.Companion.getLogger().error("Symbols", exception);
            }

            // Reached when the account has no plan, the plan has no level for the symbol, or
            // spreading threw.
            return price;
        }

        // NaN rather than the raw price signals that no account is selected.
        return Double.NaN;
    }

    /**
     * Delay period from the account's subscription info for this symbol and level. A missing
     * subscription entry gives 0.
     */
    public final int getQuoteDelayPeriod(SymbolID symbolId, SubscribeLevel subscribeLevel) {
        SymbolSubscription symbolSubscription = new SymbolSubscription(symbolId, subscribeLevel);
        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) ServerApi.Companion.getRepositoryManager().getAccountData().getSubscriptionInfos().get(symbolSubscription);
        return subscriptionInfo != null ? subscriptionInfo.getDelayPeriod() : 0;
    }

    /**
     * Hands the request straight to the request manager, with inQuoteNode passed through
     * unchanged.
     */
    public final void quoteHistoryRequest(QuoteHistoryParam quoteHistoryParam, boolean inQuoteNode) {
        ServerApi.Companion.getRequestManager().sendQuoteHistoryRequest(quoteHistoryParam, inQuoteNode);
    }

    /**
     * Fills the shared id-to-name map that labels bid, ask and trade sources. Entries with a null
     * id are skipped, a null name is stored as an empty string, and a repeated id overwrites the
     * earlier name.
     */
    public final void processSourceListMessage(PFixSourceListMessage message) {
        for(SourceGroupBean sourceGroupBean: message.getSubscriptions()) {
            Short id = sourceGroupBean.getId();
            if(id != null) {
                short sourceId = id.shortValue();
                Map<Short, String> sourceNames = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getSourceNames();
                String name = sourceGroupBean.getName();
                if(name == null) {
                    name = "";
                }

                sourceNames.put(sourceId, name);
            }
        }
    }

    /**
     * Routes one level 1 message to every quote it feeds. The method is synchronized on this
     * instance, so level 1 messages are applied one at a time, and each quote update also locks
     * the quote itself. Data-source subscribers are handled first without spread, then the route
     * fan-out with spread.
     */
    public final synchronized void processQuote1Message$ProfinanceApi_release(Quote1Message message) {
        SymbolID symbolId = message.getSymbolId();
        // Symbols subscribed to this exact instrument as a data source. Their separate data-source
        // quote gets raw prices and a DataSourceQuoteEvent.
        Set<SymbolID> subscribedIds = (Set) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getDataSourceSubscribers().get(symbolId);
        if(subscribedIds != null) {
            List<SymbolInfo> dataSourceSymbols = new ArrayList<>();
            for(SymbolID subscribedId: subscribedIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(subscribedId);
                if(symbolInfo != null) {
                    dataSourceSymbols.add(symbolInfo);
                }
            }

            // Every lookup finishes before any update, so symbols missing from the map are dropped
            // up front.
            for(SymbolInfo symbolInfo: dataSourceSymbols) {
                this.updateQuoteFromQuote1Message(symbolInfo.getDataSourceQuote(), message, false);
                ServerApi.Companion.getBusManager().publish(new DataSourceQuoteEvent(symbolInfo.getDataSourceQuote(), SubscribeLevel.QUOTE_LEVEL1));
            }
        }

        // Routes fed by the message's route id. Each one yields a SymbolID with the same tradable
        // id on that route; the other constructor arguments are the fixed values shown. A route id
        // with no entry skips the whole fan-out.
        HashSet<Integer> routeIds = (HashSet) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRouteIdsBySourceId().get(symbolId.getRouteID());
        if(routeIds != null) {
            List<SymbolID> symbolIds = new ArrayList<>(routeIds.size());
            for(Integer routeId: routeIds) {
                symbolIds.add(new SymbolID(routeId.intValue(), symbolId.getTradableID(), false, 0, 12, null));
            }

            List<SymbolInfo> symbols = new ArrayList<>();
            for(SymbolID id: symbolIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(id);
                if(symbolInfo != null) {
                    symbols.add(symbolInfo);
                }
            }

            for(SymbolInfo symbolInfo: symbols) {
                this.updateQuoteFromQuote1Message(symbolInfo.getQuote(), message, true);
                // The Quote2 cache hears of the change before QuoteEvent goes out to listeners.
                ServerApi.Companion.getRepositoryManager().getQuote2Cache().onQuoteUpdated(symbolInfo.getQuote());
                ServerApi.Companion.getBusManager().publish(new QuoteEvent(symbolInfo.getQuote(), SubscribeLevel.QUOTE_LEVEL1));
                ExpirationDateGroup expirationDateGroup = symbolInfo.getExpirationDateGroup();
                // A symbol whose expiration group has a continuous contract also drives that
                // contract's quote. It is keyed by the same route and tradable id, with the
                // continuous flag and the instrument's contract index, and gets the same update
                // and notifications.
                if(expirationDateGroup != null && expirationDateGroup.hasContinuous()) {
                    SymbolID continuousSymbolId = new SymbolID(symbolInfo.getSymbolId().getRouteID(), symbolInfo.getSymbolId().getTradableID(), true, symbolInfo.getInstrumentSettings().getContinuousContractIndex());
                    SymbolInfo continuousSymbol = this.setupDataCache.getSymbolInfoMap().get(continuousSymbolId);
                    if(continuousSymbol != null) {
                        this.updateQuoteFromQuote1Message(continuousSymbol.getQuote(), message, true);
                        ServerApi.Companion.getRepositoryManager().getQuote2Cache().onQuoteUpdated(continuousSymbol.getQuote());
                        ServerApi.Companion.getBusManager().publish(new QuoteEvent(continuousSymbol.getQuote(), SubscribeLevel.QUOTE_LEVEL1));
                    }
                }
            }
        }
    }

    /**
     * Level 3 trade counterpart of processQuote1Message, with the same fan-out: data-source quotes
     * first, then each route's quote and its continuous contract. Tradable quotes get a
     * Quote3Event as well as a QuoteEvent.
     */
    public final void addQuote3Message$ProfinanceApi_release(Quote3Message quote3Message) {
        Set<SymbolID> subscribedIds = (Set) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getDataSourceSubscribers().get(quote3Message.getSymbolId());
        if(subscribedIds != null) {
            List<SymbolInfo> dataSourceSymbols = new ArrayList<>();
            for(SymbolID subscribedId: subscribedIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(subscribedId);
                if(symbolInfo != null) {
                    dataSourceSymbols.add(symbolInfo);
                }
            }

            for(SymbolInfo symbolInfo: dataSourceSymbols) {
                // Data-source quotes get the trade applied and a level 3 DataSourceQuoteEvent.
                this.updateQuoteFromQuote3Message$ProfinanceApi_release(quote3Message, symbolInfo.getDataSourceQuote());
                ServerApi.Companion.getBusManager().publish(new DataSourceQuoteEvent(symbolInfo.getDataSourceQuote(), SubscribeLevel.QUOTE_LEVEL3));
            }
        }

        HashSet<Integer> routeIds = (HashSet) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRouteIdsBySourceId().get(quote3Message.getSymbolId().getRouteID());
        if(routeIds != null) {
            List<SymbolID> symbolIds = new ArrayList<>(routeIds.size());
            for(Integer routeId: routeIds) {
                symbolIds.add(new SymbolID(routeId.intValue(), quote3Message.getSymbolId().getTradableID(), false, 0, 12, null));
            }

            List<SymbolInfo> symbols = new ArrayList<>();
            for(SymbolID id: symbolIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(id);
                if(symbolInfo != null) {
                    symbols.add(symbolInfo);
                }
            }

            for(SymbolInfo symbolInfo: symbols) {
                this.updateQuoteFromQuote3Message$ProfinanceApi_release(quote3Message, symbolInfo.getQuote());
                ServerApi.Companion.getBusManager().publish(new QuoteEvent(symbolInfo.getQuote(), SubscribeLevel.QUOTE_LEVEL3));
                // Quote3Event carries the symbol id and the message as received, for listeners
                // that need the single trade rather than the merged quote.
                ServerApi.Companion.getBusManager().publish(new Quote3Event(symbolInfo.getSymbolId(), quote3Message));
                ExpirationDateGroup expirationDateGroup = symbolInfo.getExpirationDateGroup();
                if(expirationDateGroup != null && expirationDateGroup.hasContinuous()) {
                    SymbolID continuousSymbolId = new SymbolID(symbolInfo.getSymbolId().getRouteID(), symbolInfo.getSymbolId().getTradableID(), true, symbolInfo.getInstrumentSettings().getContinuousContractIndex());
                    SymbolInfo continuousSymbol = this.setupDataCache.getSymbolInfoMap().get(continuousSymbolId);
                    if(continuousSymbol != null) {
                        this.updateQuoteFromQuote3Message$ProfinanceApi_release(quote3Message, continuousSymbol.getQuote());
                        ServerApi.Companion.getBusManager().publish(new QuoteEvent(continuousSymbol.getQuote(), SubscribeLevel.QUOTE_LEVEL3));
                        ServerApi.Companion.getBusManager().publish(new Quote3Event(continuousSymbol.getSymbolId(), quote3Message));
                    }
                }
            }
        }
    }

    /**
     * Applies one trade message to quote. In client show mode volume, trade bars, last price,
     * trade-received and source are skipped; status, times, trade price and size and open interest
     * are still applied.
     */
    public final void updateQuoteFromQuote3Message$ProfinanceApi_release(Quote3Message quote3Message, Quote quote) {
        // A missing route again means client show mode is off.
        RouteMessage routeMessage = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRoutes().get(quote3Message.getSymbolId().getRouteID());
        boolean clientShowMode;
        if(routeMessage != null) {
            clientShowMode = routeMessage.isClientShowMode();
        }
        else {
            clientShowMode = false;
        }

        if(!clientShowMode) {
            Double size = quote3Message.getSize();
            if(size != null) {
                double sizeValue = size.doubleValue();
                // Volume accumulates trade sizes: with volume NaN, a size of 5 gives 5 and a
                // following size of 3 gives 8.
                quote.setVolume(!Double.isNaN(quote.getVolume()) ? sizeValue + quote.getVolume() : sizeValue);
            }

            Double price = quote3Message.getPrice();
            if(price != null) {
                // Invalid prices are dropped for the trade bar only. The bar then keeps its
                // previous open, high and low.
                if(!DoubleUtils.isValid(price.doubleValue())) {
                    price = null;
                }

                if(price != null) {
                    double priceValue = price.doubleValue();
                    // Trade open is set by the first valid price after it was NaN. High and low
                    // widen from there.
                    if(Double.isNaN(quote.getTradeOpen())) {
                        quote.setTradeOpen(priceValue);
                    }

                    if(DoubleUtils.isValid(quote.getTradeHigh())) {
                        quote.setTradeHigh(Math.max(quote.getTradeHigh(), priceValue));
                    }
                    else {
                        quote.setTradeHigh(priceValue);
                    }

                    quote.setTradeLow(DoubleUtils.isValid(quote.getTradeLow()) ? Math.min(quote.getTradeLow(), priceValue) : priceValue);
                }
            }

            // On a trade chart, each trade message outside client show mode calls onNewPrice and
            // copies the trade open, low and high into the chart bar.
            if(quote.getSymbolInfo().getInstrumentSettings().getChartPriceType() == 1) {
                quote.onNewPrice();
                quote.setOpen(quote.getTradeOpen());
                quote.setLow(quote.getTradeLow());
                quote.setHigh(quote.getTradeHigh());
            }
        }

        // These fields are applied even in client show mode, and null fields keep their previous
        // value. The message time sets both the update time and the trade time.
        Short status = quote3Message.getTradingStatus();
        quote.setTradingStatus(status != null ? status.shortValue() : quote.getTradingStatus());
        Long updateTime = quote3Message.getTime();
        quote.setUpdateTime(updateTime != null ? updateTime.longValue() : quote.getUpdateTime());
        Double tradePrice = quote3Message.getPrice();
        quote.setTradePrice(tradePrice != null ? tradePrice.doubleValue() : quote.getTradePrice());
        Double tradeSize = quote3Message.getSize();
        quote.setTradeSize(tradeSize != null ? tradeSize.doubleValue() : quote.getTradeSize());
        Long tradeTime = quote3Message.getTime();
        quote.setTradeTime(tradeTime != null ? tradeTime.longValue() : quote.getTradeTime());
        Long openInterest = quote3Message.getOpenInterest();
        quote.setOpenInterest(openInterest != null ? openInterest.longValue() : quote.getOpenInterest());
        if(!clientShowMode) {
            Double lastPrice = quote3Message.getPrice();
            quote.setLastPrice(lastPrice != null ? lastPrice.doubleValue() : quote.getLastPrice());
            // Setting tradeReceived stops later level 1 messages from overwriting last price and
            // size with bid or ask values.
            quote.setTradeReceived(true);
            Double lastSize = quote3Message.getSize();
            quote.setLastSize(lastSize != null ? lastSize.doubleValue() : quote.getLastSize());
            Short sourceId = quote3Message.getSourceId();
            String source;
            if(sourceId != null) {
                short sourceIdValue = sourceId.shortValue();
                source = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getSourceNames().get(sourceIdValue);
                if(source == null) {
                    source = quote.getVenueTrade();
                }
            }
            else {
                source = quote.getVenueTrade();
            }

            // The trade venue name comes from the source map. An absent id, or one with no name
            // yet, keeps the previous venue.
            quote.setVenueTrade(source);
        }

        quote.onUpdated();
    }

    /**
     * Day-price counterpart of the level 1 fan-out. It updates data-source quotes without spread,
     * then each route's quote and continuous contract with spread, notifying the Quote2 cache and
     * publishing QUOTE_IDBM events.
     */
    public final void addInstrumentDayPrices$ProfinanceApi_release(InstrumentDayPricesMessage instrumentDayPrices) {
        long instrumentId = instrumentDayPrices.getInstrumentId();
        int routeId = instrumentDayPrices.getRouteId();
        // The key is built from the message's route and instrument id with the same fixed extra
        // arguments as the route fan-out, so it matches the data-source subscriber keys used
        // there.
        SymbolID symbolId = new SymbolID(routeId, instrumentId, false, 0, 12, null);
        Set<SymbolID> subscribedIds = (Set) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getDataSourceSubscribers().get(symbolId);
        if(subscribedIds != null) {
            List<SymbolInfo> dataSourceSymbols = new ArrayList<>();
            for(SymbolID subscribedId: subscribedIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(subscribedId);
                if(symbolInfo != null) {
                    dataSourceSymbols.add(symbolInfo);
                }
            }

            for(SymbolInfo symbolInfo: dataSourceSymbols) {
                this.updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(instrumentDayPrices, symbolInfo.getDataSourceQuote(), false);
                ServerApi.Companion.getBusManager().publish(new DataSourceQuoteEvent(symbolInfo.getDataSourceQuote(), SubscribeLevel.QUOTE_IDBM));
            }
        }

        HashSet<Integer> routeIds = (HashSet) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRouteIdsBySourceId().get(symbolId.getRouteID());
        if(routeIds != null) {
            List<SymbolID> symbolIds = new ArrayList<>(routeIds.size());
            for(Integer subscribedRouteId: routeIds) {
                symbolIds.add(new SymbolID(subscribedRouteId.intValue(), symbolId.getTradableID(), false, 0, 12, null));
            }

            List<SymbolInfo> symbols = new ArrayList<>();
            for(SymbolID id: symbolIds) {
                SymbolInfo symbolInfo = this.setupDataCache.getSymbolInfoMap().get(id);
                if(symbolInfo != null) {
                    symbols.add(symbolInfo);
                }
            }

            for(SymbolInfo symbolInfo: symbols) {
                this.updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(instrumentDayPrices, symbolInfo.getQuote(), true);
                ServerApi.Companion.getRepositoryManager().getQuote2Cache().onQuoteUpdated(symbolInfo.getQuote());
                ServerApi.Companion.getBusManager().publish(new QuoteEvent(symbolInfo.getQuote(), SubscribeLevel.QUOTE_IDBM));
                ExpirationDateGroup expirationDateGroup = symbolInfo.getExpirationDateGroup();
                if(expirationDateGroup != null && expirationDateGroup.hasContinuous()) {
                    SymbolID continuousSymbolId = new SymbolID(symbolInfo.getSymbolId().getRouteID(), symbolInfo.getSymbolId().getTradableID(), true, symbolInfo.getInstrumentSettings().getContinuousContractIndex());
                    SymbolInfo continuousSymbol = this.setupDataCache.getSymbolInfoMap().get(continuousSymbolId);
                    if(continuousSymbol != null) {
                        this.updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(instrumentDayPrices, continuousSymbol.getQuote(), true);
                        ServerApi.Companion.getRepositoryManager().getQuote2Cache().onQuoteUpdated(continuousSymbol.getQuote());
                        ServerApi.Companion.getBusManager().publish(new QuoteEvent(continuousSymbol.getQuote(), SubscribeLevel.QUOTE_IDBM));
                    }
                }
            }
        }
    }

    /**
     * Merges one day-price message for a single price type into quote while holding its monitor,
     * then rebuilds the chart bar. The price type uses the chart type's codes: 0 bid, 1 trade, 2
     * ask. Null fields keep their previous values.
     */
    public final void updateQuoteFromInstrumentDayPricesMessage$ProfinanceApi_release(InstrumentDayPricesMessage instrumentDayPrices, Quote quote, boolean isUseSpread) {
        synchronized(quote) {
            Double open = instrumentDayPrices.getOpen();
            Double high = instrumentDayPrices.getHigh();
            Double low = instrumentDayPrices.getLow();
            Double close = instrumentDayPrices.getClose();
            Double previousClose = instrumentDayPrices.getPreviousClose();
            quote.setPreviousClose(previousClose == null ? quote.getPreviousClose() : previousClose.doubleValue());
            // Turnover, average price, volume and venue are taken only from trade-type messages.
            // Volume is replaced here, not added to as in the trade path.
            if(instrumentDayPrices.getPriceType() == 1) {
                Double tradeTurnover = instrumentDayPrices.getTradeTurnover();
                quote.setTradeTurnover(tradeTurnover == null ? quote.getTradeTurnover() : tradeTurnover.doubleValue());
                Double tradeAveragePrice = instrumentDayPrices.getTradeAveragePrice();
                quote.setTradeAveragePrice(tradeAveragePrice == null ? quote.getTradeAveragePrice() : tradeAveragePrice.doubleValue());
                Double volume = instrumentDayPrices.getVolume();
                quote.setVolume(volume == null ? quote.getVolume() : volume.doubleValue());
                Short sourceId = instrumentDayPrices.getSourceId();
                String source;
                if(sourceId != null) {
                    short sourceIdValue = sourceId.shortValue();
                    source = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getSourceNames().get(sourceIdValue);
                    if(source == null) {
                        source = quote.getVenueTrade();
                    }
                }
                else {
                    source = quote.getVenueTrade();
                }

                quote.setVenueTrade(source);
            }

            // Trading day, like the date below, is taken only from the message whose price type
            // matches the chart. A value of -1 marks it as absent.
            if(instrumentDayPrices.getPriceType() == quote.getSymbolInfo().getInstrumentSettings().getChartPriceType() && instrumentDayPrices.getTradingDay() != -1L) {
                quote.setTradingDay(instrumentDayPrices.getTradingDay());
            }

            long openInterest = instrumentDayPrices.getOpenInterest();
            // Open interest of -1 or less is treated as absent, and the old value stays.
            if(openInterest > -1L) {
                quote.setOpenInterest(openInterest);
            }

            Double settlementPrice = instrumentDayPrices.getSettlementPrice();
            quote.setSettlementPrice(settlementPrice == null ? quote.getSettlementPrice() : settlementPrice.doubleValue());
            Double previousSettlementPrice = instrumentDayPrices.getPreviousSettlementPrice();
            quote.setPreviousSettlementPrice(previousSettlementPrice == null ? quote.getPreviousSettlementPrice() : previousSettlementPrice.doubleValue());
            Double lastPrice = instrumentDayPrices.getLastPrice();
            double lastSize = instrumentDayPrices.getLastSize();
            if(lastPrice != null) {
                Double acceptedLastPrice;
                // Both operands are always evaluated. A last price is accepted when it passes
                // isValid or a trade was already received. It is applied only from trade-type
                // messages, which then mark the trade as received. Last size is taken only when
                // valid.
                if(DoubleUtils.isValid(lastPrice.doubleValue()) | quote.isTradeReceived()) {
                    acceptedLastPrice = lastPrice;
                }
                else {
                    acceptedLastPrice = null;
                }

                if(acceptedLastPrice != null) {
                    if(instrumentDayPrices.getPriceType() == 1) {
                        quote.setLastPrice(lastPrice.doubleValue());
                        quote.setTradeReceived(true);
                        if(DoubleUtils.isValid(lastSize)) {
                            quote.setLastSize(lastSize);
                        }
                    }
                }
            }

            // The OHLC values go into the bid, trade or ask bar according to price type. An
            // unknown type writes none of them, but the chart bar is still rebuilt below.
            switch(instrumentDayPrices.getPriceType()) {
                case 0: {
                    quote.setBidOpen(open == null ? quote.getBidOpen() : open.doubleValue());
                    quote.setBidHigh(high == null ? quote.getBidHigh() : high.doubleValue());
                    quote.setBidLow(low == null ? quote.getBidLow() : low.doubleValue());
                    quote.setBidClose(close == null ? quote.getBidClose() : close.doubleValue());
                    break;
                }
                case 1: {
                    quote.setTradeOpen(open == null ? quote.getTradeOpen() : open.doubleValue());
                    quote.setTradeHigh(high == null ? quote.getTradeHigh() : high.doubleValue());
                    quote.setTradeLow(low == null ? quote.getTradeLow() : low.doubleValue());
                    quote.setTradeClose(close == null ? quote.getTradeClose() : close.doubleValue());
                    break;
                }
                case 2: {
                    quote.setAskOpen(open == null ? quote.getAskOpen() : open.doubleValue());
                    quote.setAskHigh(high == null ? quote.getAskHigh() : high.doubleValue());
                    quote.setAskLow(low == null ? quote.getAskLow() : low.doubleValue());
                    quote.setAskClose(close == null ? quote.getAskClose() : close.doubleValue());
                    break;
                }
                default: {
                    break;
                }
            }

            // Non-trade charts rebuild open, high, low and close from the bid and ask bars through
            // the spread. Trade charts copy the trade bar as it stands.
            if(quote.getSymbolInfo().getInstrumentSettings().getChartPriceType() != 1) {
                this.calculateSpreadedForOHLC(quote, quote.getSymbolInfo(), isUseSpread);
            }
            else {
                quote.setLow(quote.getTradeLow());
                quote.setHigh(quote.getTradeHigh());
                quote.setOpen(quote.getTradeOpen());
                quote.setClose(quote.getTradeClose());
            }

            Date date = instrumentDayPrices.getDate();
            // The date sets trade and update time only from the message matching the chart's price
            // type, so other price types leave these times alone.
            if(date != null && instrumentDayPrices.getPriceType() == quote.getSymbolInfo().getInstrumentSettings().getChartPriceType()) {
                quote.setTradeTime(date.getTime());
                quote.setUpdateTime(date.getTime());
            }

            // Called once, after every field and the chart bar are final.
            quote.onUpdated();
        }
    }

    /**
     * Sends instrument price messages (reference, limit and auction data) to each route's tradable
     * quote and its continuous contract. There is no data-source leg and no event is published.
     */
    public final void addInstrumentPrices$ProfinanceApi_release(InstrumentPriceMessage instrumentPrices) {
        RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
        int routeId = instrumentPrices.getRouteId();
        // Only routes fed by the message's route id are visited. A route id with no entry does
        // nothing.
        HashSet<Integer> routeIds = (HashSet) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getRouteIdsBySourceId().get(routeId);
        if(routeIds != null) {
            for(Integer subscribedRouteId: routeIds) {
                int routeIdValue = subscribedRouteId;
                long instrumentId = instrumentPrices.getInstrumentId();
                SymbolID symbolId = new SymbolID(routeIdValue, instrumentId, false, 0, 12, null);
                SymbolInfo symbolInfo = repositoryManager.getSetupDataCache().getSymbolInfoMap().get(symbolId);
                if(symbolInfo != null) {
                    // The same message is applied to the tradable symbol first and then to its
                    // continuous contract.
                    this.processInstrumentPrices$ProfinanceApi_release(instrumentPrices, symbolInfo);
                    ExpirationDateGroup expirationDateGroup = symbolInfo.getExpirationDateGroup();
                    if(expirationDateGroup != null && expirationDateGroup.hasContinuous()) {
                        int continuousRouteId = subscribedRouteId;
                        SymbolID continuousSymbolId = new SymbolID(continuousRouteId, symbolId.getTradableID(), true, symbolInfo.getInstrumentSettings().getContinuousContractIndex());
                        SymbolInfo continuousSymbol = repositoryManager.getSetupDataCache().getSymbolInfoMap().get(continuousSymbolId);
                        if(continuousSymbol != null) {
                            this.processInstrumentPrices$ProfinanceApi_release(instrumentPrices, continuousSymbol);
                        }
                    }
                }
            }
        }
    }

    public final void processInstrumentPrices$ProfinanceApi_release(InstrumentPriceMessage instrumentPrices, SymbolInfo si) {
        // Holds the SymbolInfo's monitor while writing. Null fields keep the quote's previous
        // values.
        synchronized(si) {
            Quote quote = si.getQuote();
            Double referencePrice = instrumentPrices.getReferencePrice();
            quote.setReferencePrice(referencePrice == null ? quote.getReferencePrice() : referencePrice.doubleValue());
            Double lowLimitPrice = instrumentPrices.getLowLimitPrice();
            quote.setLowLimitPrice(lowLimitPrice == null ? quote.getLowLimitPrice() : lowLimitPrice.doubleValue());
            Double highLimitPrice = instrumentPrices.getHighLimitPrice();
            quote.setHighLimitPrice(highLimitPrice == null ? quote.getHighLimitPrice() : highLimitPrice.doubleValue());
            String auctionEndTime = instrumentPrices.getAuctionEndTime();
            quote.setAuctionEndTime(auctionEndTime == null ? quote.getAuctionEndTime() : auctionEndTime);
            Double auctionPrice = instrumentPrices.getAuctionPrice();
            quote.setAuctionPrice(auctionPrice == null ? quote.getAuctionPrice() : auctionPrice.doubleValue());
            Double auctionVolume = instrumentPrices.getAuctionVolume();
            quote.setAuctionVolume(auctionVolume == null ? quote.getAuctionVolume() : auctionVolume.doubleValue());
            Integer auctionStatus = instrumentPrices.getAuctionStatus();
            quote.setAuctionStatus(auctionStatus == null ? quote.getAuctionStatus() : auctionStatus.intValue());
        }
    }

    /**
     * Whether the account's subscription for this symbol and level is a snapshot. A missing
     * subscription gives false.
     */
    public final boolean isSnapshotQuote(SymbolID symbolId, SubscribeLevel subscribeLevel) {
        SymbolSubscription symbolSubscription = new SymbolSubscription(symbolId, subscribeLevel);
        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) ServerApi.Companion.getRepositoryManager().getAccountData().getSubscriptionInfos().get(symbolSubscription);
        return subscriptionInfo != null ? subscriptionInfo.isSnapshot() : false;
    }

    /** A level 1 quote (2) as the message listener hands it on. */
    public final void handle(com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler dataHandler, com.lorrerel.profinanceapi.pfix.messages.QuoteMessage message) {
        // The message goes down the level 1 path, so it is applied under this instance's lock like
        // any Quote1Message.
        processQuote1Message$ProfinanceApi_release(message);
    }

    /** The screens' form of getQuoteDelayPeriod. */
    public final int getDelayPeriod(SymbolID symbolId, com.lorrerel.profinanceapi.models.enums.SubscribeLevel subscribeLevel) {
        // The level is rebuilt from its key through SubscribeLevel.fromKey before the delay
        // lookup.
        return getQuoteDelayPeriod(symbolId, SubscribeLevel.Companion.fromKey(subscribeLevel.getKey()));
    }

    /** Whether the session holds a subscription of the symbol at the level. */
    public final boolean isSubscribed(SymbolID symbolId, com.lorrerel.profinanceapi.models.enums.SubscribeLevel subscribeLevel) {
        // Passes the symbol and the rebuilt level to the subscribe box.
        return ServerApi.Companion.getRepositoryManager().getSubscribeBox().isSubscribedInstrument(symbolId, SubscribeLevel.Companion.fromKey(subscribeLevel.getKey()));
    }

    /** The screens' form of calcPrice4Quote2: a book price as the account's spread shows it. */
    public final double getSpreadedPrice(SymbolInfo si, double price, int side) {
        // Gives the same results as calcPrice4Quote2: NaN with no current account, and the raw
        // price when no spread applies.
        return calcPrice4Quote2(si, price, side);
    }
}
