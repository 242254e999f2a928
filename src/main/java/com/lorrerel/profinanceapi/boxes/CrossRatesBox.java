package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.CrossRateUpdateEvent;
import com.lorrerel.profinanceapi.group.CrossRateEntryMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCrossRatesMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class for storing currency cross rates and handling currency rate messages.
 */
public final class CrossRatesBox {

    private final DataCache setupDataCache;

    public CrossRatesBox(DataCache setupDataCache) {
        this.setupDataCache = setupDataCache;
    }

    /**
     * A method for getting the cross rate between two currencies
     *
     * @param baseCurrency is the currency1 cross rate
     * @param quoteCurrency is the currency2 cross rate
     * @return currency cross rate
     */
    public final double getCrossRate(String baseCurrency, String quoteCurrency) {
        // Identical codes give 1.0 without a cache lookup.
        if (Intrinsics.areEqual(baseCurrency, quoteCurrency)) {
            return 1.0d;
        }
        // Rates are stored under "BASE/QUOTE". If only "EUR/USD" = 1.25 is stored, asking for USD
        // to EUR gives 1 / 1.25 = 0.8.
        Double rate = this.setupDataCache.getCrossRates().get(baseCurrency + "/" + quoteCurrency);
        if (rate != null) {
            return rate.doubleValue();
        }
        rate = this.setupDataCache.getCrossRates().get(quoteCurrency + "/" + baseCurrency);
        // With neither direction cached, the result is 1.0, the same as a real parity. A stored
        // rate of 0 inverts to Infinity.
        return rate != null ? 1 / rate.doubleValue() : 1.0d;
    }

    /**
     * Method for processing message from server.
     *
     * @param crossRatesMessage the object of the message which is processed.
     */
    public final void processCrossRatesMessage$ProfinanceApi_release(PFixCrossRatesMessage crossRatesMessage) {
        for (CrossRateEntryMessage crossRateEntryMessage : crossRatesMessage.getCrossGroup()) {
            String baseCurrency = crossRateEntryMessage.getBaseCurrency();
            String quoteCurrency = crossRateEntryMessage.getQuoteCurrency();
            // Both sides are resolved from instrument symbols only when the base currency is
            // missing. A missing quote instrument keeps the message's own quote currency.
            if (baseCurrency == null) {
                PFixAssetTypeMessage pFixAssetTypeMessage = this.setupDataCache.getAssetTypesById().get(crossRateEntryMessage.getBaseInstrumentId());
                baseCurrency = pFixAssetTypeMessage != null ? pFixAssetTypeMessage.getSymbol() : null;
                pFixAssetTypeMessage = this.setupDataCache.getAssetTypesById().get(crossRateEntryMessage.getQuoteInstrumentId());
                quoteCurrency = pFixAssetTypeMessage != null ? pFixAssetTypeMessage.getSymbol() : quoteCurrency;
            }
            // Entries with an unresolved side are skipped. A later entry for the same pair
            // overwrites an earlier one.
            if (baseCurrency != null && quoteCurrency != null) {
                this.setupDataCache.getCrossRates().put(baseCurrency + "/" + quoteCurrency, Double.valueOf(crossRateEntryMessage.getRate()));
            }
        }
        // One update event is published per message, even if no rate was stored.
        ServerApi.Companion.getBusManager().publish(new CrossRateUpdateEvent());
    }

    public final void handle(PFixCrossRatesMessage message) {
        processCrossRatesMessage$ProfinanceApi_release(message);
    }
}
