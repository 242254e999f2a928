/*
 * Holds one account's asset position: its ids, its start-of-day and today's traded quantities, and
 * the exchanges it may be sold on. The asset type is found by name in the repository's data cache,
 * and the tradable symbol is resolved from that type, falling back to linked routes. Quantity
 * getters derive available and current amounts from the two stored quantities. The sell-exchange
 * map and the selected exchange together pick the symbol used for selling.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.PriceFormatter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public final class Asset {
    /**
     * Both ids stay -1 until a server value is set.
     */
    private int accountID = -1;
    private int assetPositionID = -1;


    private String assetName = "";
    private String selectedSellExchange;
    private double sodQty;
    private double sodQtyForMA;
    private double todayTradedQty;
    private SymbolInfo _symbol;
    /**
     * Maps each exchange to a symbol name; a TreeMap keeps the keys sorted, and that order decides
     * which exchange is the fallback default.
     */
    private SortedMap<String, String> sellExchangesInfo = new TreeMap<>();

    /** The server's asset balance: its asset id names the asset type the asset reads by its name. */
    public final void setAssetId(Object assetId) {
        // Only numeric ids are looked up, in the setup data cache; a non-number or an unknown id
        // leaves the name as the id's text, so a null id gives the name "null".
        PFixAssetTypeMessage type = assetId instanceof Number ? ServerApi.companion.getRepositoryManager().getSetupDataCache().getAssetTypesById().get(((Number) assetId).intValue()) : null;
        this.assetName = type != null ? type.getName() : String.valueOf(assetId);
    }

    /** The available quantity the server reports; the asset derives its own (getAvailableQty) from its start of day and traded quantities. */
    private Object reportedAvailableQty;

    public final void setAvailableQty(Object availableQty) {
        this.reportedAvailableQty = availableQty;
    }

    public final int getAccountID() {
        return this.accountID;
    }

    public final void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public final int getAssetPositionID() {
        return this.assetPositionID;
    }

    public final void setAssetPositionID(int assetPositionID) {
        this.assetPositionID = assetPositionID;
    }

    public final String getAssetName() {
        return this.assetName;
    }

    public final void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public final double getSodQty() {
        return this.sodQty;
    }

    public final void setSodQty(double sodQty) {
        this.sodQty = sodQty;
    }

    public final double getSodQtyForMA() {
        return this.sodQtyForMA;
    }

    public final void setSodQtyForMA(double sodQtyForMA) {
        this.sodQtyForMA = sodQtyForMA;
    }

    public final double getTodayTradedQty() {
        return this.todayTradedQty;
    }

    public final void setTodayTradedQty(double todayTradedQty) {
        this.todayTradedQty = todayTradedQty;
    }

    public final PFixAssetTypeMessage getAssetType() {
        // Looks the type up by the current asset name in the data cache, not the setup cache that
        // setAssetId reads, and returns null when no type has that name.
        return ((PFixAssetTypeMessage) ServerApi.companion.getRepositoryManager().getDataCache().getAssetTypesByName().get(this.assetName));
    }

    public final Double getLiqRate() {
        PFixAssetTypeMessage assetType = this.getAssetType();
        return assetType != null ? (Double) assetType.getLiqRate() : null;
    }

    public final SymbolInfo getSymbol() {
        // A resolved symbol is cached in _symbol and returned on later calls; a failed lookup
        // caches nothing, so it is retried on each call.
        if (this._symbol != null) {
            return this._symbol;
        } else {
            PFixAssetTypeMessage assetType = this.getAssetType();
            if (assetType != null) {
                SymbolID symbolId = assetType.getSymbolId();
                if (symbolId != null) {
                    SymbolInfo symbol = ServerApi.companion.getRepositoryManager().getDataCache().getSymbolMap().get(symbolId);
                    if (symbol != null) {
                        this._symbol = symbol;
                        return symbol;
                    }

                    // look for the same tradable on the linked routes
                    HashSet routes = (HashSet) ServerApi.companion.getRepositoryManager().getDataCache().getLinkedRoutes().get(symbolId.getRouteID());
                    if (routes != null) {
                        Iterator iterator = routes.iterator();

                        while (iterator.hasNext()) {
                            int routeId = ((Number) iterator.next()).intValue();
                            SymbolID linkedId = new SymbolID(routeId, symbolId.getTradableID());
                            symbol = ServerApi.companion.getRepositoryManager().getDataCache().getSymbolMap().get(linkedId);
                            if (symbol != null) {
                                this._symbol = symbol;
                                return symbol;
                            }
                        }
                    }
                }
            }

            return null;
        }
    }

    public final String getDefSymbolExchange() {
        String exchange;
        found:
        {
            SymbolInfo symbol = this.getSymbol();
            if (symbol != null) {
                Instrument instrument = symbol.getInstrument();
                if (instrument != null) {
                    String instrumentExchange = instrument.getExchange();
                    if (instrumentExchange != null) {
                        exchange = instrumentExchange;
                        break found;
                    }
                }
            }

            // Reached when the symbol, its instrument or its exchange is missing.
            exchange = "-";
        }

        return exchange;
    }

    public final SortedMap<String, String> getSellExchangesInfo() {
        return this.sellExchangesInfo;
    }

    public final void setSellExchangesInfo(SortedMap<String, String> sellExchangesInfo) {
        this.sellExchangesInfo = sellExchangesInfo;
    }

    public final String getSelectedSellExchange() {
        return this.selectedSellExchange;
    }

    public final void setSelectedSellExchange(String selectedSellExchange) {
        this.selectedSellExchange = selectedSellExchange;
    }

    public final double getAvailableQty() {
        // Positive trades and NaN (no trading) leave the start-of-day quantity untouched; other values reduce it.
        // sodQty 100 with todayTradedQty -30 gives 70, with 20 gives 100.
        return (this.todayTradedQty >= 0 && com.lorrerel.profinanceapi.utils.DoubleUtils.isValid(this.todayTradedQty)) || Double.isNaN(this.todayTradedQty) ? this.sodQty : this.sodQty - Math.abs(this.todayTradedQty);
    }

    /**
     * Adds today's traded quantity to the start-of-day one, so sodQty 100 gives 70 with -30 and
     * 120 with 20; NaN means no trading and returns sodQty.
     */
    public final double getCurrentQty() {
        return Double.isNaN(this.todayTradedQty) ? this.sodQty : this.sodQty + this.todayTradedQty;
    }

    /** The quantity the asset rows sell from (the available one) and the one they value (the current one). */
    public final double getConservativeQty() {
        return getAvailableQty();
    }

    public final double getOptimisticQty() {
        return getCurrentQty();
    }

    /** The quantity traded today. */
    public final double getIntradayQty() {
        return this.todayTradedQty;
    }

    /**
     * Uses the symbol's own exchange when it is a key of the sell map, otherwise the map's first
     * key in sort order; with an empty map it falls back to the symbol's exchange, which may be
     * "-".
     */
    public final String getDefaultSelectedSellExchange() {
        return !this.sellExchangesInfo.isEmpty() ? (this.sellExchangesInfo.containsKey(this.getDefSymbolExchange()) ? this.getDefSymbolExchange() : this.sellExchangesInfo.keySet().iterator().next()) : this.getDefSymbolExchange();
    }

    /**
     * Takes the selected exchange, or the default when none is set, then resolves it to a symbol
     * name through the sell map and to a symbol through the data cache. Returns null if either
     * step finds nothing, which includes every case where the sell map is empty.
     */
    public final SymbolInfo getSelectedSymbol() {
        String symbolName;
        String exchange;

        if (this.selectedSellExchange != null) {
            exchange = this.selectedSellExchange;
        } else {
            exchange = this.getDefaultSelectedSellExchange();
        }
        symbolName = this.sellExchangesInfo.get(exchange);

        if (symbolName != null) {
            SymbolInfo symbol = ServerApi.companion.getRepositoryManager().getDataCache().getSymbolsByName().get(symbolName);
            if (symbol != null) {
                return symbol;
            }
        }

        return null;
    }
}
