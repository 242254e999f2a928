package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProfitType;
import com.lorrerel.profinanceapi.models.keys.RiskPlanKey;
import com.lorrerel.profinanceapi.models.records.RiskPlan;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.group.RiskPlanGroup;
import com.lorrerel.profinanceapi.pfix.messages.CommissionNode;
import com.lorrerel.profinanceapi.pfix.messages.RiskPlanMessage;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;

@Metadata(mv = {1, 1, 15}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J7\u0010\u0015\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0016\u001a\u00020\b2\u0006\u0010\u0017\u001a\u00020\b2\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\b2\u0006\u0010\u0019\u001a\u00020\u001aH\0\u00a2\u0006\u0002\b\u001bJ<\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f2\u0006\u0010\u0017\u001a\u00020\b2\u0006\u0010\u001d\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010 \u001a\u00020\u001aJ\u0015\u0010!\u001a\u00020\u00042\u0006\u0010\"\u001a\u00020\bH\0\u00a2\u0006\u0002\b#J,\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f2\u0006\u0010\u0017\u001a\u00020\b2\u0006\u0010\u001d\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\b2\u0006\u0010\u0013\u001a\u00020\u0014J\u000e\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020(R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\t\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006)", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/RiskPlanBox;", "", "()V", "defaultKey", "Lcom/lorrerel/profinanceapi/models/keys/RiskPlanKey;", "defaultKeyD", "defaultKeyI", "riskPlanUpdate", "", "riskPlanUpdateCounter", "getRiskPlanUpdateCounter", "()I", "setRiskPlanUpdateCounter", "(I)V", "getBestRiskPlanEntryForSymbol", "Lcom/lorrerel/profinanceapi/utils/sparceArrayCompat/SparseArrayCompat;", "Lcom/lorrerel/profinanceapi/models/records/RiskPlanEntry;", "symbol", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "riskPlan", "Lcom/lorrerel/profinanceapi/models/records/RiskPlan;", "getBestRiskPlanForInstrumentGroup", "instrumentGroupID", "routeID", "productType", "needBaseRisk", "", "getBestRiskPlanForInstrumentGroup$ProfinanceApi_release", "getContractDownEntries", "instrumentID", "contractID", "", "isOption", "getDefaultKey", "key", "getDefaultKey$ProfinanceApi_release", "getInstrumentDownEntries", "riskPlanMessageProccesing", "", "riskPlanMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/RiskPlanMessage;", "ProfinanceApi_release"})
public final class RiskPlanBox {
    private int riskPlanUpdate;
    private int riskPlanUpdateCounter;
    private final RiskPlanKey defaultKey = new RiskPlanKey(-1, -1, -1, -1, -1, 0);
    private final RiskPlanKey defaultKeyD = new RiskPlanKey(-1, -1, -1, -1, -1, 1);
    private final RiskPlanKey defaultKeyI = new RiskPlanKey(-1, -1, -1, -1, -1, 2);

    public final int getRiskPlanUpdateCounter() {
        return this.riskPlanUpdateCounter;
    }

    public final RiskPlanKey getDefaultKey$ProfinanceApi_release(int key) {
        if (key == 0) {
            return this.defaultKey;
        }
        if (key == 1) {
            return this.defaultKeyD;
        }
        return this.defaultKeyI;
    }

    public final RiskPlanEntry getBestRiskPlanForInstrumentGroup$ProfinanceApi_release(int instrumentGroupID, int routeID, RiskPlan riskPlan, int productType, boolean needBaseRisk) {
        RiskPlanEntry riskPlanEntry = riskPlan.getEntries().get(new RiskPlanKey(routeID, -1, -1, -1, instrumentGroupID, productType));
        if (riskPlanEntry == null && instrumentGroupID != -1 && needBaseRisk) {
            // Walk up to the parent instrument group
            CommissionNode commissionNode = ServerApi.Companion.getStorage().getInstrumentCache().getInstrumentGroups().get(instrumentGroupID);
            if (commissionNode != null) {
                return getBestRiskPlanForInstrumentGroup$ProfinanceApi_release(commissionNode.getParentId(), routeID, riskPlan, productType, needBaseRisk);
            }
        }
        return riskPlanEntry;
    }

    public final SparseArrayCompat<RiskPlanEntry> getContractDownEntries(int routeID, int instrumentID, int instrumentGroupID, long contractID, RiskPlan riskPlan, boolean isOption) {
        SparseArrayCompat<RiskPlanEntry> sparseArrayCompat = new SparseArrayCompat<>();
        if (isOption) {
            for (int type = 0; type <= 2; type++) {
                RiskPlanEntry riskPlanEntry = riskPlan.getEntries().get(new RiskPlanKey(routeID, -1, contractID, -1, -1, type));
                if (riskPlanEntry != null) {
                    sparseArrayCompat.put(type, riskPlanEntry);
                }
            }
            if (sparseArrayCompat.size() > 0) {
                SparseArrayCompat<RiskPlanEntry> instrumentDownEntries = getInstrumentDownEntries(routeID, instrumentID, instrumentGroupID, riskPlan);
                for (int type = 0; type <= 2; type++) {
                    if (!(sparseArrayCompat.get(type) == null || instrumentDownEntries.get(type) == null)) {
                        sparseArrayCompat.get(type).setParentEntry(instrumentDownEntries.get(type));
                    }
                }
            }
        }
        if (sparseArrayCompat.size() > 0) {
            return sparseArrayCompat;
        }
        return getInstrumentDownEntries(routeID, instrumentID, instrumentGroupID, riskPlan);
    }

    // Tries instrument, instrument group, parent groups, route and finally the default keys
    public final SparseArrayCompat<RiskPlanEntry> getInstrumentDownEntries(int routeID, int instrumentID, int instrumentGroupID, RiskPlan riskPlan) {
        int defaultType = 0;
        SparseArrayCompat<RiskPlanEntry> sparseArrayCompat = new SparseArrayCompat<>();
        for (int type = 0; type <= 2; type++) {
            RiskPlanEntry riskPlanEntry = riskPlan.getEntries().get(new RiskPlanKey(routeID, instrumentID, -1, -1, -1, type));
            if (riskPlanEntry != null) {
                sparseArrayCompat.put(type, riskPlanEntry);
            }
        }
        if (sparseArrayCompat.size() == 0) {
            for (int type = 0; type <= 2; type++) {
                RiskPlanEntry bestRiskPlanEntry = getBestRiskPlanForInstrumentGroup$ProfinanceApi_release(instrumentGroupID, routeID, riskPlan, type, false);
                if (bestRiskPlanEntry != null) {
                    sparseArrayCompat.put(type, bestRiskPlanEntry);
                }
            }
        }
        if (sparseArrayCompat.size() == 0) {
            for (int type = 0; type <= 2; type++) {
                RiskPlanEntry bestRiskPlanEntry = getBestRiskPlanForInstrumentGroup$ProfinanceApi_release(instrumentGroupID, routeID, riskPlan, type, true);
                if (bestRiskPlanEntry != null) {
                    sparseArrayCompat.put(type, bestRiskPlanEntry);
                }
            }
        }
        if (sparseArrayCompat.size() == 0) {
            for (int type = 0; type <= 2; type++) {
                RiskPlanEntry riskPlanEntry2 = riskPlan.getEntries().get(new RiskPlanKey(routeID, -1, -1, -1, -1, type));
                if (riskPlanEntry2 != null) {
                    sparseArrayCompat.put(type, riskPlanEntry2);
                }
            }
        }
        if (sparseArrayCompat.size() == 0) {
            while (defaultType <= 2) {
                RiskPlanEntry riskPlanEntry3 = riskPlan.getEntries().get(getDefaultKey$ProfinanceApi_release(defaultType));
                if (riskPlanEntry3 != null) {
                    sparseArrayCompat.put(defaultType, riskPlanEntry3);
                }
                defaultType++;
            }
        }
        return sparseArrayCompat;
    }

    public final SparseArrayCompat<RiskPlanEntry> getBestRiskPlanEntryForSymbol(SymbolInfo symbolInfo, RiskPlan riskPlan) {
        SparseArrayCompat<RiskPlanEntry> sparseArrayCompat = new SparseArrayCompat<>();
        for (int type = 0; type <= 2; type++) {
            RiskPlanEntry riskPlanEntry = riskPlan.getEntries().get(new RiskPlanKey(symbolInfo.getRoute().getId(), -1, -1, symbolInfo.getTradableInstrument().getId(), -1, type));
            if (riskPlanEntry != null) {
                sparseArrayCompat.put(type, riskPlanEntry);
            }
        }
        if (sparseArrayCompat.size() > 0 && (symbolInfo.isFuture() || symbolInfo.isOption())) {
            SparseArrayCompat<RiskPlanEntry> contractDownEntries = getContractDownEntries(symbolInfo.getRoute().getId(), symbolInfo.getInstrument().getInstrumentId(), symbolInfo.getInstrument().getInstrumentGroupId(), symbolInfo.getContractId(), riskPlan, symbolInfo.isOption());
            for (int type = 0; type <= 2; type++) {
                if (!(sparseArrayCompat.get(type) == null || contractDownEntries.get(type) == null)) {
                    sparseArrayCompat.get(type).setParentEntry(contractDownEntries.get(type));
                }
            }
        }
        if (sparseArrayCompat.size() > 0) {
            return sparseArrayCompat;
        }
        return getContractDownEntries(symbolInfo.getRoute().getId(), symbolInfo.getInstrument().getInstrumentId(), symbolInfo.getInstrument().getInstrumentGroupId(), symbolInfo.getContractId(), riskPlan, symbolInfo.isOption());
    }

    /** A risk plan (123) of the session: its entries replace those kept under the same keys. */
    public final void handle(RiskPlanMessage riskPlanMessage) {
        riskPlanMessageProccesing(riskPlanMessage);
    }

    public final void riskPlanMessageProccesing(RiskPlanMessage riskPlanMessage) {
        DataCache dataCache = ServerApi.Companion.getStorage().getDataCache();
        RiskPlan riskPlan = dataCache.getRiskPlans().get(riskPlanMessage.getId());
        if (riskPlan == null) {
            riskPlan = new RiskPlan();
        }
        riskPlan.setId(riskPlanMessage.getId());
        riskPlan.setName(riskPlanMessage.getName());
        if (!"".equals(riskPlanMessage.getDescription())) {
            riskPlan.setDescription(riskPlanMessage.getDescription());
        }
        riskPlan.setType(riskPlanMessage.getType());
        riskPlan.setStatus(riskPlanMessage.getStatus());
        riskPlan.setVersion(riskPlanMessage.getVersion());
        for (RiskPlanGroup riskPlanGroup : riskPlanMessage.getGroups()) {
            RiskPlanEntry riskPlanEntry = new RiskPlanEntry();
            riskPlanEntry.setInstrumentId(riskPlanGroup.getInstrumentId());
            riskPlanEntry.setContractId(riskPlanGroup.getContractId());
            riskPlanEntry.setInstrumentGroupId(riskPlanGroup.getInstrumentGroupId());
            riskPlanEntry.setTradableId(riskPlanGroup.getTradableId());
            riskPlanEntry.setRouteId(riskPlanGroup.getRouteId());
            Boolean tradingAllowed = riskPlanGroup.getTradingAllowed();
            riskPlanEntry.setTradingAllowed(tradingAllowed != null ? tradingAllowed.booleanValue() : riskPlanEntry.isTradingAllowed());
            Number marginCoefficient = riskPlanGroup.getMarginCoefficient();
            if (marginCoefficient != null) {
                riskPlanEntry.setMarginCoefficient(marginCoefficient.doubleValue());
            }
            Boolean shortPositionsAllowed = riskPlanGroup.getShortPositionsAllowed();
            if (shortPositionsAllowed != null) {
                riskPlanEntry.setShortPositionsAllowed(shortPositionsAllowed.booleanValue());
            }
            Number maxOrderCount = riskPlanGroup.getMaxOrderCount();
            if (maxOrderCount != null) {
                riskPlanEntry.setMaxOrderCount(maxOrderCount.intValue());
            }
            Number warningMarginCoefficient = riskPlanGroup.getWarningMarginCoefficient();
            if (warningMarginCoefficient != null) {
                riskPlanEntry.setWarningMarginCoefficient(warningMarginCoefficient.doubleValue());
            }
            Number marginType = riskPlanGroup.getMarginType();
            if (marginType != null) {
                riskPlanEntry.setMarginType(marginType.byteValue());
            }
            Boolean overnightAllowed = riskPlanGroup.getOvernightAllowed();
            if (overnightAllowed != null) {
                riskPlanEntry.setOvernightAllowed(overnightAllowed.booleanValue());
            }
            Number maxOrderAmount = riskPlanGroup.getMaxOrderAmount();
            if (maxOrderAmount != null) {
                riskPlanEntry.setMaxOrderAmount(maxOrderAmount.doubleValue());
            }
            Number maxPositionQuantity = riskPlanGroup.getMaxPositionQuantity();
            if (maxPositionQuantity != null) {
                riskPlanEntry.setMaxPositionQuantity(maxPositionQuantity.intValue());
            }
            Number maxPendingOrders = riskPlanGroup.getMaxPendingOrders();
            if (maxPendingOrders != null) {
                riskPlanEntry.setMaxPendingOrders(maxPendingOrders.intValue());
            }
            Boolean marketOrdersAllowed = riskPlanGroup.getMarketOrdersAllowed();
            if (marketOrdersAllowed != null) {
                riskPlanEntry.setMarketOrdersAllowed(marketOrdersAllowed.booleanValue());
            }
            Boolean limitOrdersAllowed = riskPlanGroup.getLimitOrdersAllowed();
            if (limitOrdersAllowed != null) {
                riskPlanEntry.setLimitOrdersAllowed(limitOrdersAllowed.booleanValue());
            }
            Boolean stopOrdersAllowed = riskPlanGroup.getStopOrdersAllowed();
            if (stopOrdersAllowed != null) {
                riskPlanEntry.setStopOrdersAllowed(stopOrdersAllowed.booleanValue());
            }
            Boolean stopLimitOrdersAllowed = riskPlanGroup.getStopLimitOrdersAllowed();
            if (stopLimitOrdersAllowed != null) {
                riskPlanEntry.setStopLimitOrdersAllowed(stopLimitOrdersAllowed.booleanValue());
            }
            Boolean trailingStopAllowed = riskPlanGroup.getTrailingStopAllowed();
            if (trailingStopAllowed != null) {
                riskPlanEntry.setTrailingStopAllowed(trailingStopAllowed.booleanValue());
            }
            Boolean ocoAllowed = riskPlanGroup.getOcoAllowed();
            if (ocoAllowed != null) {
                riskPlanEntry.setOcoAllowed(ocoAllowed.booleanValue());
            }
            Boolean buyAllowed = riskPlanGroup.getBuyAllowed();
            if (buyAllowed != null) {
                riskPlanEntry.setBuyAllowed(buyAllowed.booleanValue());
            }
            Boolean sellAllowed = riskPlanGroup.getSellAllowed();
            if (sellAllowed != null) {
                riskPlanEntry.setSellAllowed(sellAllowed.booleanValue());
            }
            Boolean hedgingAllowed = riskPlanGroup.getHedgingAllowed();
            if (hedgingAllowed != null) {
                riskPlanEntry.setHedgingAllowed(hedgingAllowed.booleanValue());
            }
            Number commissionType = riskPlanGroup.getCommissionType();
            if (commissionType != null) {
                riskPlanEntry.setCommissionType(commissionType.byteValue());
            }
            Number profitType = riskPlanGroup.getProfitType();
            if (profitType != null) {
                byte byteValue = profitType.byteValue();
                if (byteValue >= 0 && byteValue < ProfitType.values().length) {
                    riskPlanEntry.setProfitType(ProfitType.values()[byteValue]);
                }
            }
            Boolean dayTradingAllowed = riskPlanGroup.getDayTradingAllowed();
            if (dayTradingAllowed != null) {
                riskPlanEntry.setDayTradingAllowed(dayTradingAllowed);
            }
            riskPlanEntry.setProductType(riskPlanGroup.getProductType());
            riskPlan.getEntries().put(new RiskPlanKey(riskPlanEntry.getRouteId(), riskPlanEntry.getInstrumentId(), riskPlanEntry.getContractId(), riskPlanEntry.getTradableId(), riskPlanEntry.getInstrumentGroupId(), riskPlanEntry.getProductType()), riskPlanEntry);
        }
        dataCache.getRiskPlans().put(riskPlan.getId(), riskPlan);
        this.riskPlanUpdate = this.riskPlanUpdateCounter;
        this.riskPlanUpdateCounter++;
    }
}
