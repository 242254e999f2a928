package com.lorrerel.profinanceapi;

import com.lorrerel.profinanceapi.managers.logging.ErrorLogger;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.boxes.CrossRatesBox;
import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.boxes.OrderManager;
import com.lorrerel.profinanceapi.boxes.PlanStore;
import com.lorrerel.profinanceapi.models.enums.AccountType;
import com.lorrerel.profinanceapi.models.enums.ProfitType;
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.Trade;
import com.lorrerel.profinanceapi.group.MarkupEntry;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.collections.IntSparseMap;
import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DoubleCompanionObject;

@Metadata(mv = {1, 1, 15}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0005\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000b\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J8\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u00192\u0006\u0010\u001f\u001a\u00020\u00192\u0006\u0010 \u001a\u00020\u00192\u0006\u0010!\u001a\u00020\u0019H\u0002J \u0010\"\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020\u00192\u0006\u0010$\u001a\u00020%H\u0002J\b\u0010&\u001a\u00020'H\u0002J\b\u0010(\u001a\u00020'H\u0002J\r\u0010)\u001a\u00020'H\0\u00a2\u0006\u0002\b*J\r\u0010+\u001a\u00020'H\0\u00a2\u0006\u0002\b,J\b\u0010-\u001a\u00020'H\u0002J\r\u0010.\u001a\u00020'H\0\u00a2\u0006\u0002\b/J\r\u00100\u001a\u00020'H\0\u00a2\u0006\u0002\b1R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u000f\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00062", d2 = {"Lcom/lorrerel/profinanceapi/Scheduler;",
        "", "()V", "CHECK_SUBSCRIBE_TIME_PERIOD", "", "RECONNECT_TIMEOUT", "TIME_500_MILLISECOND", "", "TIME_SECOND",
        "TIME_THIRTY_SECONDS", "TIME_TWO_SECONDS", "checkSubscribeTask", "Ljava/lang/Runnable;", "pingTask",
        "positionTask", "reconnectFuture", "Ljava/util/concurrent/ScheduledFuture;", "getReconnectFuture",
        "()Ljava/util/concurrent/ScheduledFuture;", "setReconnectFuture", "(Ljava/util/concurrent/ScheduledFuture;)V",
        "reconnectTask", "scheduledPool", "Ljava/util/concurrent/ScheduledExecutorService;", "calculateGrossPnL", "",
        "position", "Lcom/lorrerel/profinanceapi/models/records/Position;", "markupFormulaType", "", "someSize",
        "markup", "currentCross", "openCross", "getPnLForMargin", "profit", "riskPlan",
        "Lcom/lorrerel/profinanceapi/models/records/RiskPlanEntry;", "refreshAllPositions", "",
        "refreshAllTrades", "start", "start$ProfinanceApi_release", "startReconnectTimer",
        "startReconnectTimer$ProfinanceApi_release", "startTasks", "stop", "stop$ProfinanceApi_release",
        "stopReconnectTimer", "stopReconnectTimer$ProfinanceApi_release", "ProfinanceApi_release"})
public final class Scheduler {
    private static ScheduledExecutorService scheduledPool;
    private static ScheduledFuture<?> reconnectFuture;
    public static final Scheduler INSTANCE = new Scheduler();
    private static final Runnable reconnectTask = ReconnectTask.INSTANCE;
    private static final Runnable checkSubscribeTask = CheckSubscribeTask.INSTANCE;
    private static final Runnable pingTask = PingTask.INSTANCE;
    private static final Runnable positionTask = PositionTask.INSTANCE;

    private Scheduler() {
    }

    private final double calculateGrossPnL(Position position, byte markupFormulaType, double someSize, double markup, double currentCross, double openCross) {
        double grossPnL;
        double crossMultiplier;
        boolean isBuy = position.getDirection() == 0;
        if (markupFormulaType == (byte) 0) {
            grossPnL = position.getVolume().doubleValue() * (position.getCurrentPrice() * (currentCross - (isBuy ? 1 : -1) * markup * currentCross) - position.getOpenPrice() * openCross) * someSize;
            crossMultiplier = isBuy ? 1 : -1;
        } else {
            grossPnL = position.getVolume().doubleValue() * someSize * (position.getCurrentPrice() - position.getOpenPrice()) * (isBuy ? 1 : -1);
            crossMultiplier = grossPnL >= 0 ? currentCross - currentCross * markup : currentCross + currentCross * markup;
        }
        return grossPnL * crossMultiplier;
    }

    private final double getPnLForMargin(Position position, double profit, RiskPlanEntry riskPlan) {
        ProfitType profitType = riskPlan.getProfitType();
        Instrument instrument = null;
        SymbolInfo symbolInfo = position.getSymbolInfo();
        if (symbolInfo != null) {
            instrument = symbolInfo.getInstrument();
        }
        int direction = position.getDirection() == 0 ? 1 : 0;
        double zero = 0.0d;
        if (instrument == null || riskPlan.isDisabled()) {
            return 0.0d;
        }
        if (instrument.isFixedRate() && instrument.getProfitType() == (byte) 0) {
            return direction != 0 ? Math.max(profit, zero) : Math.min(profit, zero);
        }
        if (instrument.isFixedRate() && instrument.getProfitType() == (byte) 2) {
            if (profit < 0) {
                return direction != 0 ? zero : profit;
            } else if (direction == 0) {
                return zero;
            }
        }
        if (riskPlan.isExcluded()) {
            return direction == 0 ? Math.min(profit, zero) : zero;
        } else {
            switch (profitType) {
                case DO_NOT_USE_PROFIT:
                    if (profit < 0) {
                        return profit;
                    }
                    return 0.0d;
                case URE_PROFIT_IN_MARGIN_AVAILABLE:
                case USE_PROFIT_LOSS:
                    return profit;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final void access$refreshAllPositions(Scheduler scheduler) {
        scheduler.refreshAllPositions();
    }

    public static final void access$refreshAllTrades(Scheduler scheduler) {
        scheduler.refreshAllTrades();
    }

    private final void startTasks() {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1);
        newScheduledThreadPool.scheduleAtFixedRate(checkSubscribeTask, 500, 500, TimeUnit.MILLISECONDS);
        newScheduledThreadPool.scheduleWithFixedDelay(pingTask, 10, 15, TimeUnit.SECONDS);
        newScheduledThreadPool.scheduleWithFixedDelay(positionTask, 60, 60, TimeUnit.SECONDS);
        scheduledPool = newScheduledThreadPool;
    }

    private final void refreshAllTrades() {
        RepositoryManager repositoryManager = ServerApi.INSTANCE.getRepositoryManager();
        DataCache dataCache = repositoryManager.getDataCache();
        if (repositoryManager.getConnection().getSessionId() != null) {
            for (Trade trade : repositoryManager.getDataCache().getTrades().values()) {
                try {
                    SymbolInfo symbolInfo = trade.getSymbolInfo();
                    if (symbolInfo != null) {
                        Instrument instrument = symbolInfo.getInstrument();
                        if (instrument != null) {
                            Account account = dataCache.getAccounts().get(trade.getAccountId());
                            if (account != null) {
                                AssetAccountGroup assetAccountGroup;
                                if (account.getAccountType() == AccountType.MULTI_ASSET.ordinal()) {
                                    assetAccountGroup = account.getAssetGroup(instrument.getAssetTypeName());
                                } else {
                                    assetAccountGroup = account.getDefaultAssetGroup();
                                }
                                SymbolInfo currentSymbolInfo = trade.getSymbolInfo();
                                if (assetAccountGroup != null && currentSymbolInfo != null) {
                                    trade.setSwapValue(trade.getRate().doubleValue() * trade.getLots() * trade.getVolume().doubleValue() * currentSymbolInfo.getContractSize().doubleValue());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger eventManager = ServerApi.INSTANCE.getEventManager();
                    String name = getClass().getName();
                    eventManager.log(name, e);
                }
            }
        }
    }

    private final void refreshAllPositions() {
        try {
            RepositoryManager repositoryManager = ServerApi.INSTANCE.getRepositoryManager();
            DataCache dataCache = repositoryManager.getDataCache();
            if (repositoryManager.getConnection().getSessionId() == null) {
                return;
            }
            for (Account accInfo : dataCache.getAccounts().values()) {
                for (AssetAccountGroup group : accInfo.getAssetGroups().values()) {
                    ScheduledExecutorService pool = scheduledPool;
                    if (pool != null && pool.isShutdown()) {
                        return;
                    }
                    // open and pending positions are recalculated together
                    ConcurrentHashMap positions = new ConcurrentHashMap();
                    positions.putAll(repositoryManager.getDataCache().getPositions());
                    positions.putAll(repositoryManager.getDataCache().getPendingPositions());
                    Iterator positionsIterator = positions.values().iterator();
                    int openPositionsCount = 0;
                    boolean hasInvalidPnL = false;
                    double stocksValue = 0.0;
                    double positionsExposure = 0.0;
                    double grossPnLSum = 0.0;
                    double netPnLSum = 0.0;
                    double usedMargin = 0.0;
                    double pnlForMargin = 0.0;
                    double fixedRateValue = 0.0;
                    double fixedRatePnL = 0.0;
                    double usedProfit = 0.0;
                    double stockPositionsValue = 0.0;
                    while (positionsIterator.hasNext()) {
                        Position position = (Position) positionsIterator.next();
                        try {
                            SymbolInfo symbolInfo = repositoryManager.getSymbolRepository().getSymbols().get(position.getSymbolID());
                            if (symbolInfo == null) {
                                continue;
                            }
                            if (position.getAccountId() != accInfo.getId()) {
                                continue;
                            }
                            if (accInfo.getAccountType() == AccountType.MULTI_ASSET.ordinal()) {
                                PFixAssetTypeMessage groupAssetType = group.getAssetType();
                                if (!Objects.equals(groupAssetType != null ? groupAssetType.getName() : null, symbolInfo.getInstrument().getAssetTypeName())) {
                                    continue;
                                }
                            }
                            ScheduledExecutorService currentPool = scheduledPool;
                            if (currentPool != null && currentPool.isShutdown()) {
                                return;
                            }
                            IntSparseMap<RiskPlanEntry> riskPlans = symbolInfo.getRiskPlans(accInfo.getId());
                            if (riskPlans == null) {
                                continue;
                            }
                            RiskPlanEntry riskPlan = riskPlans.get(position.getPositionType().ordinal());
                            if (riskPlan == null) {
                                continue;
                            }
                            CrossRatesBox crossRates = repositoryManager.getCrossRates();
                            String currencyPair = symbolInfo.getCurrencyPair();
                            PFixAssetTypeMessage assetType = group.getAssetType();
                            String assetTypeName = null;
                            if (assetType != null) {
                                assetTypeName = assetType.getName();
                            }
                            if (assetTypeName == null) {
                                assetTypeName = "";
                            }
                            double crossRate = crossRates.getCrossRate(currencyPair, assetTypeName);
                            double accountCrossRate = repositoryManager.getCrossRates().getCrossRate(symbolInfo.getCurrencyPair(), accInfo.getAccountInfo().getCurrency());
                            position.setupCurrentPrice();
                            boolean validQuantity = DoubleUtils.isValid(position.getCurrentPrice());
                            if (validQuantity && DoubleUtils.isValid(crossRate)) {
                                PlanStore planStore = repositoryManager.getPlanStore();
                                MarkupEntry markupEntry = planStore.getCrossRateEntry(accInfo.getSpreadPlanId(), symbolInfo.getInstrument().getPlanId());
                                byte markupType;
                                double markup;
                                double accountMarkup;
                                if (markupEntry != null) {
                                    markupType = markupEntry.getMarkupType();
                                    String pair = symbolInfo.getCurrencyPair();
                                    PFixAssetTypeMessage markupAssetType = group.getAssetType();
                                    String markupAssetName = null;
                                    if (markupAssetType != null) {
                                        markupAssetName = markupAssetType.getName();
                                    }
                                    markup = markupEntry.getMarkup(pair, markupAssetName);
                                    accountMarkup = markupEntry.getMarkup(symbolInfo.getCurrencyPair(), accInfo.getAccountInfo().getCurrency());
                                } else {
                                    markupType = 0;
                                    markup = 0.0;
                                    accountMarkup = 0.0;
                                }
                                boolean isBuy = position.getDirection() == 0;
                                double openCross;
                                if (riskPlan.isStaticPrice()) {
                                    openCross = crossRate + (isBuy ? 1 : -1) * markup * crossRate;
                                } else {
                                    openCross = position.getPositionValueServCurr();
                                }
                                double accountOpenCross = accountCrossRate + (isBuy ? 1 : -1) * accountMarkup * accountCrossRate;
                                double contractSize = symbolInfo.getContractSize().doubleValue();
                                double grossPnL = calculateGrossPnL(position, markupType, contractSize, markup, crossRate, openCross);
                                double accountGrossPnL = calculateGrossPnL(position, markupType, contractSize, accountMarkup, accountCrossRate, accountOpenCross);
                                double openValue = position.getVolume().doubleValue() * contractSize * position.getOpenPrice();
                                double positionCross;
                                if (riskPlan.isStaticPrice()) {
                                    positionCross = crossRate;
                                } else {
                                    positionCross = position.getPositionValueServCurr();
                                }
                                double positionValue = openValue * positionCross;
                                double accountPositionValue = position.getVolume().doubleValue() * contractSize * position.getOpenPrice() * accountCrossRate;
                                double currentValue = isBuy ? positionValue + grossPnL : positionValue - grossPnL;
                                double accountCurrentValue = isBuy ? accountPositionValue + accountGrossPnL : accountPositionValue - accountGrossPnL;
                                position.setPositionValue(positionValue);
                                position.setGrossPnL(grossPnL);
                                position.setServCurrPositionValue(accountPositionValue);
                                position.setGrossPnLServCurr(accountGrossPnL);
                                double netPnL;
                                if (!Double.isNaN(position.getFee()) && !Double.isNaN(position.getSwaps())) {
                                    netPnL = position.getGrossPnL() - position.getFee() + position.getSwaps();
                                } else {
                                    netPnL = DoubleCompanionObject.INSTANCE.getNaN();
                                }
                                position.setNetPnL(netPnL);
                                position.setNetPnLServCurr(position.getGrossPnLServCurr() - position.getFee() * accountCrossRate + position.getSwaps() * accountCrossRate);
                                if (Double.isNaN(position.getFee()) || Double.isNaN(position.getSwaps())) {
                                    hasInvalidPnL = true;
                                }
                                position.setCurrentValue(currentValue);
                                position.setCurrentValueServCurr(accountCurrentValue);
                                if (position.isOpen()) {
                                    openPositionsCount++;
                                    if (symbolInfo.getInstrument().isFixedRate()) {
                                        byte instrumentProfitType = symbolInfo.getInstrument().getProfitType();
                                        double signedSize = position.getVolume().doubleValue() * symbolInfo.getContractSize().doubleValue();
                                        if (!isBuy) {
                                            signedSize *= (double) -1;
                                        }
                                        if (instrumentProfitType == 0 || instrumentProfitType == 2) {
                                            fixedRateValue += position.getCurrentPrice() * signedSize * crossRate;
                                        }
                                        if (instrumentProfitType == 0) {
                                            fixedRatePnL += position.getOpenRate().doubleValue() * signedSize * openCross;
                                        } else if (instrumentProfitType == 2) {
                                            fixedRatePnL += position.getCurrentPrice() * signedSize * crossRate - position.getInvestedAmount();
                                        }
                                    }
                                    positionsExposure += Math.abs(currentValue);
                                    if (DoubleUtils.isValid(position.getGrossPnL())) {
                                        grossPnLSum += position.getGrossPnL();
                                    }
                                    if (DoubleUtils.isValid(position.getNetPnL())) {
                                        netPnLSum += position.getNetPnL();
                                    }
                                    double marginPnL = getPnLForMargin(position, position.getGrossPnL(), riskPlan);
                                    pnlForMargin += marginPnL;
                                    // only a positive profit the risk plan doesn't release counts as used
                                    if (marginPnL > 0) {
                                        if (riskPlan.isProfitAvailable()) {
                                            marginPnL = 0.0;
                                        }
                                    } else {
                                        marginPnL = 0.0;
                                    }
                                    usedProfit += marginPnL;
                                    if (!Double.isNaN(position.getInvestedAmount())) {
                                        usedMargin += position.getInvestedAmount();
                                    }
                                    if (!position.isLongStock() || riskPlan.getMarginType() != 12) {
                                        position.setStockValue(DoubleCompanionObject.INSTANCE.getNaN());
                                    } else {
                                        double stockCross = crossRate - (isBuy ? 1.0 : -1.0) * markup * crossRate;
                                        double stockValue = position.getCurrentPrice() * stockCross * position.getVolume().doubleValue() * symbolInfo.getLotSize().doubleValue();
                                        stockPositionsValue += stockValue;
                                        position.setStockValue(stockValue);
                                    }
                                }
                            } else {
                                position.setNetPnL(DoubleCompanionObject.INSTANCE.getNaN());
                                position.setGrossPnL(DoubleCompanionObject.INSTANCE.getNaN());
                                position.setGrossPnLServCurr(DoubleCompanionObject.INSTANCE.getNaN());
                            }
                            if (position.isOpen() && (riskPlan.getMarginType() == 12 || riskPlan.getMarginType() == 17)) {
                                double openStockValue = position.getOpenPrice() * position.getPositionValueServCurr();
                                BigDecimal decimal = position.getVolume().multiply(symbolInfo.getLotSize());
                                double stockValue = openStockValue * decimal.doubleValue();
                                if (position.isLongStock()) {
                                    stocksValue += stockValue;
                                } else if (position.isShortStock() && riskPlan.getMarginType() == 17) {
                                    stocksValue -= stockValue;
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger eventManager = ServerApi.INSTANCE.getEventManager();
                            String name = getClass().getName();
                            eventManager.log(name, e);
                        }
                    }
                    group.setHasInvalidPnL(hasInvalidPnL);
                    group.setStocksValue(stocksValue);
                    group.setPositionsExposure(positionsExposure);
                    group.setOpenPositionsCount(openPositionsCount);
                    group.setGrossPnL(grossPnLSum);
                    group.setNetPL(netPnLSum);
                    group.setUsedMargin(usedMargin);
                    group.setPnLForMargin(pnlForMargin);
                    group.setFixedRateValue(fixedRateValue);
                    group.setFixedRatePnL(fixedRatePnL);
                    group.setAccount(accInfo);
                    double stocksOrdersValue = group.getStocksOrdersValue() < 0 ? 0.0 : group.getStocksOrdersValue();
                    double availableFunds = group.getBalance() - group.getReservedBalance() - stocksOrdersValue - usedProfit - group.getInitialMargin()
                            + group.getCredit() - group.getBlockedCredit() + group.getIncomingFunds() - group.getOutgoingFunds()
                            + group.getPendingDeposits() - group.getPendingWithdrawals() - group.getMaintenanceMargin() + group.getBonus()
                            + group.getCashback() + group.getRealizedProfit() + group.getRebates() - group.getCommissionReserve();
                    if (!(availableFunds > 0)) {
                        availableFunds = 0.0;
                    }
                    group.setAvailableFunds(availableFunds);
                    // the balance with the open P/L the risk plans count, less the positions' initial margin
                    group.setMarginAvailable(group.getBalance() + pnlForMargin - usedMargin);
                    group.setStockPositionsValue(stockPositionsValue);
                    // no open positions: clear the group's position totals
                    if (openPositionsCount == 0) {
                        group.setHasInvalidPnL(false);
                        group.setGrossPnL(grossPnLSum);
                        group.setUsedMargin(usedMargin);
                        group.setStocksValue(0.0);
                        group.setPnLForMargin(0.0);
                        group.setAccount(accInfo);
                        group.setOpenPositionsCount(0);
                        group.setPositionsExposure(0.0);
                        group.setPnLForMargin(0.0);
                        group.setStockPositionsValue(stockPositionsValue);
                        group.setFixedRateValue(0.0);
                        group.setFixedRatePnL(0.0);
                    }
                    if (group.getAssetType() != null) {
                        OrderManager orderManager = repositoryManager.getOrderManager();
                        int accountId = accInfo.getId();
                        PFixAssetTypeMessage groupAssetType = group.getAssetType();
                        String groupAssetName;
                        if (groupAssetType == null || (groupAssetName = groupAssetType.getName()) == null) {
                            groupAssetName = "";
                        }
                        group.setOrdersSummary(orderManager.getOrdersSummary(accountId, groupAssetName, accInfo.getAccountType()));
                        group.setOrders((int) orderManager.getWorkingOrders().stream().filter(o -> o.getAccountId() == accountId).count());
                    }
                }
            }
            repositoryManager.getAccountUpdater().update();
            ServerApi.INSTANCE.getEventBus().post(new ProfitsUpdateEvent());
        } catch (Exception e) {
            ErrorLogger eventManager = ServerApi.INSTANCE.getEventManager();
            String name = getClass().getName();
            eventManager.log(name, e);
        }
    }

    public final void start$ProfinanceApi_release() {
        try {
            // lets the checked exceptions of the catch clause be caught here
            if (false) {
                throw (InterruptedException) null;
            }
            if (false) {
                throw (ExecutionException) null;
            }
            startTasks();
        } catch (InterruptedException | ExecutionException e) {
            ErrorLogger eventManager = ServerApi.INSTANCE.getEventManager();
            String name = getClass().getName();
            eventManager.log(name, e);
        }
    }

    public final void stop$ProfinanceApi_release() {
        ScheduledExecutorService scheduledExecutorService = scheduledPool;
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            ScheduledExecutorService currentPool = scheduledPool;
            if (currentPool != null) {
                currentPool.shutdown();
            }
            scheduledPool = null;
        }
    }

    public final void startReconnectTimer$ProfinanceApi_release() {
        ScheduledFuture scheduledFuture;
        ScheduledExecutorService scheduledExecutorService = scheduledPool;
        if (scheduledExecutorService != null) {
            scheduledFuture = scheduledExecutorService.schedule(reconnectTask, 5000, TimeUnit.MILLISECONDS);
        } else {
            scheduledFuture = null;
        }
        reconnectFuture = scheduledFuture;
    }

    public final void stopReconnectTimer$ProfinanceApi_release() {
        ScheduledFuture scheduledFuture = reconnectFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }
}
