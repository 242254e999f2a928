/*
 * Keeps the portfolio parts of the repository in step with server messages and sends portfolio
 * statistics requests. Each make*Request method takes a fresh id from requestPortfolioStatistic
 * and registers it in portfolioRequestIds with a PortfolioRequestType and the caller's uniqueId;
 * one uniqueId can own up to three requests. portfolioStatisticsResponseProcessing looks up the
 * type of an incoming response's request id and passes it to one *StatisticsProcess method. That
 * method writes into the repository or into monthlyReturnsMap, removes the request id, and
 * publishes a bus event when isRequestEnd(uniqueId) returns true. The other handlers insert,
 * update or remove models, systems, account metrics and totals, and most of them then publish an
 * event.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.bus.IBusManager;
import com.lorrerel.profinanceapi.models.enums.BestWorstType;
import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric;
import com.lorrerel.profinanceapi.models.enums.EPortfolioStatisticsType;
import com.lorrerel.profinanceapi.models.enums.PortfolioRequestType;
import com.lorrerel.profinanceapi.events2.PortfolioAccountEvent;
import com.lorrerel.profinanceapi.events2.PortfolioGrowthEvent;
import com.lorrerel.profinanceapi.events2.PortfolioMetricEvent;
import com.lorrerel.profinanceapi.events2.PortfolioModelEvent;
import com.lorrerel.profinanceapi.models.events.PortfolioMonthlyReturnsEvent;
import com.lorrerel.profinanceapi.events2.PortfolioPerformanceReturnsEvent;
import com.lorrerel.profinanceapi.events2.PortfolioRealtimeStatisticsEvent;
import com.lorrerel.profinanceapi.events2.PortfolioRemoveModelEvent;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AccountMetrics;
import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.PortfolioMetricsData;
import com.lorrerel.profinanceapi.models.records.PortfolioModel;
import com.lorrerel.profinanceapi.models.records.PortfolioPerformanceReturnData;
import com.lorrerel.profinanceapi.models.records.PortfolioRequestIds;
import com.lorrerel.profinanceapi.models.records.PortfolioReturnsData;
import com.lorrerel.profinanceapi.models.records.PortfolioSystem;
import com.lorrerel.profinanceapi.models.records.PortfolioTotals;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType94;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType95;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioInstrumentMonthlyGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyRankGroup;
import com.lorrerel.profinanceapi.group.PortfolioMonthlyStatisticGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyValueGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioReturnGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioValueGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioCancelModelMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioInvestorMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioModelMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioModelSubscribeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioRealtimeStatistics;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioStatisticsResponse;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioSystemMessage;
import com.lorrerel.profinanceapi.utils.SequenceCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Three methods are synchronized on this instance: model messages, real-time statistics and
 * statistics-response dispatch. The rest take no lock, including the process methods when they are
 * called directly rather than through the dispatcher.
 */
public final class PortfolioBox {

    /**
     * Bookkeeping for outstanding statistics requests. addRequest records the type and uniqueId
     * for each id that the make*Request methods send. The response path reads it back with
     * getRequestIdType and getUniqueId. removePanelRequest drops each id as its response is
     * handled, and isRequestEnd decides when the grouped event for a uniqueId is published.
     */
    private PortfolioRequestIds portfolioRequestIds;

    /**
     * Monthly-returns results in progress, keyed by the caller's uniqueId and then by group id.
     * Entries build up across the three responses of one makeReturnRequest call. The whole inner
     * map is removed and published once the last of them arrives.
     */
    private final Map<Integer, Map<Long, PortfolioReturnsData>> monthlyReturnsMap;

    /**
     * Inserts or updates the stored system for message.getId(). A null name or manager login in
     * the message keeps the stored value, so a partial update does not blank fields. For example,
     * stored name "Alpha" plus a message whose name is null leaves "Alpha".
     */
    private final void updatePortfolioSystem(PFixPortfolioSystemMessage message) {
        PortfolioSystem portfolioSystem;

        portfolioSystem = ServerApi.Companion.getRepositoryManager().getAccountStore().getPortfolioSystems().get(message.getId());
        if (portfolioSystem == null) {
            portfolioSystem = new PortfolioSystem();
        }

        portfolioSystem.setId(message.getId());
        String name = message.getName();
        portfolioSystem.setName(name != null ? name : portfolioSystem.getName());
        String managerLogin = message.getManagerLogin();
        portfolioSystem.setManagerLogin(managerLogin != null ? managerLogin : portfolioSystem.getManagerLogin());

        // The put is needed when the system was created above. For one that was already stored, it
        // puts the same object back under its id.
        Map portfolioSystems = ServerApi.Companion.getRepositoryManager().getAccountStore().getPortfolioSystems();
        portfolioSystems.put(portfolioSystem.getId(), portfolioSystem);
    }

    /**
     * Asks for per-instrument daily returns only when both tradableId and routeId are given. If
     * either is null, it asks for daily cash returns with no instrument ids. The id is returned
     * because the event from performanceStatisticsProcess carries the request id, not uniqueId.
     */
    public final int makePerformanceReturnsRequest(Account account, int uniqueId, Long tradableId, Integer routeId) {
        int requestId;

        if  (tradableId != null && routeId != null) {
            requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.DAILY_INSTRUMENT_RETURN, null, null, tradableId, routeId);
        } else {
            requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.DAILY_CASH_RETURN, null, null, null, null);
        }

        this.portfolioRequestIds.addRequest(PortfolioRequestType.PERFORMANCE_RETURNS, requestId, uniqueId);

        return requestId;
    }

    /**
     * Takes the next SequenceCounter value as the request id and sends the request with it.
     * Nothing is registered in portfolioRequestIds here. The make*Request callers do that with the
     * returned id, so the response can be routed by type.
     */
    public final int requestPortfolioStatistic(Account account, EPortfolioStatisticsType type, Long startTime, Long endTime, Long tradableId, Integer routeId) {
        int requestId = SequenceCounter.nextValue();

        ServerApi.Companion.getRequestManager().sendPortfolioStatisticsRequest(requestId, account, type, startTime, endTime, tradableId, routeId);

        return requestId;
    }

    /**
     * Inserts or updates the stored model for message.getId(). A null name or title keeps the
     * stored value, while the instrument map and totals are rebuilt from this message alone.
     */
    public final synchronized PortfolioModel portfolioModelMessageProcessing(PFixPortfolioModelMessage message) {
        PortfolioModel model;

        model = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioModels().get(message.getId());
        if (model == null) {
            model = new PortfolioModel();
        }

        model.setId(message.getId());
        String name = message.getName();
        model.setName(name != null ? name : model.getName());
        String title = message.getTitle();
        model.setTitle(title != null ? title : model.getTitle());
        // A reused model's instruments and totals start afresh with each message.
        model.getInstruments().clear();
        model.setTotals(new PortfolioTotals());

        // Only entries with both a route id and a tradable id become keyed instruments. If one
        // message has two entries for the same symbol, the second finds the object put by the
        // first, so the later value wins: values 5 then 7 leave 7.
        for (PFixMessageType95 instrument : message.getInstruments()) {
            Integer routeId = instrument.getRouteId();
            Long tradableId = instrument.getTradableId();
            if (routeId != null && tradableId != null) {
                // Every SymbolID in this class is built as (route, tradable, false, 0). This keeps
                // model instruments, allocation totals and best/worst instruments keyed the same
                // way.
                SymbolID symbolId = new SymbolID(routeId.intValue(), tradableId.longValue(), false, 0);
                PortfolioInstrument portfolioInstrument = model.getInstruments().get(symbolId);
                if (portfolioInstrument == null) {
                    portfolioInstrument = new PortfolioInstrument();
                }

                portfolioInstrument.setValue(instrument.getValue());
                portfolioInstrument.setSymbolId(symbolId);
                // unknown symbols are requested from the server
                if (!ServerApi.Companion.getRepositoryManager().getPortfolioStore().getSymbols().containsKey(symbolId)) {
                    ServerApi.Companion.getRequestManager().sendTradableInstrumentRequest(tradableId.longValue(), routeId.intValue(), null);
                }

                model.getInstruments().put(symbolId, portfolioInstrument);
            } else {
                // entries without a symbol count towards the totals
                model.getTotals().addTotal(instrument.getValue());
            }
        }

        // The model is stored before the event is published, so listeners that look it up by id
        // find the new state.
        ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioModels().put(model.getId(), model);
        ServerApi.Companion.getBusManager().publish(new PortfolioModelEvent(message.getId()));
        return model;
    }

    /**
     * Drops the cached model for modelId before sending the model request, so nothing stale stays
     * in the store while a reply is awaited. The request is sent with a null argument rather than
     * the id.
     */
    public final void makePerformanceRequest(int modelId) {
        ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioModels().remove(modelId);
        ServerApi.Companion.getRequestManager().sendPortfolioModelRequestMessage(null);
    }

    /** The message listener's names of the investor, model subscription and real-time statistics processing. */
    public final void handle(PFixPortfolioInvestorMessage message) {
        portfolioInvestorMessageProcessing(message);
    }

    public final void handle(PFixPortfolioModelSubscribeMessage message) {
        portfolioModelSubscribeMessage(message);
    }

    public final void handle(PFixPortfolioRealtimeStatistics message) {
        portfolioRealtimeStatisticsProcessing(message);
    }

    /** Asks for the model again (= makePerformanceRequest), as the performance screen does. */
    public final void request(int modelId) {
        makePerformanceRequest(modelId);
    }

    /**
     * The cached metric's instrument list is cleared first because the best and worst month
     * handlers append instruments instead of replacing them. Without this, repeated requests would
     * pile up entries. Amount and return on the cached data are left as they are.
     */
    public final void makeMetricRequest(int uniqueId, Account account, EPortfolioMetric metric) {
        PortfolioMetricsData metricsData = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(metric);
        if (metricsData != null) {
            List instruments = metricsData.getInstruments();
            if (instruments != null) {
                instruments.clear();
            }
        }

        // Metrics backed by a statistics request register each request id under the caller's
        // uniqueId. The matching process method then publishes a PortfolioMetricEvent for that
        // uniqueId once isRequestEnd allows it.
        int requestId;
        switch (metric) {
            case INVESTED_AMOUNT:
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.INVESTED_AMOUNT, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_INVESTED_AMOUNT, requestId, uniqueId);
                break;
            case PORTFOLIO_BALANCE:
                // no statistics request; listeners are notified directly
                ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.PORTFOLIO_BALANCE));
                break;
            case HOLDING_PERIOD_RATE_OF_RETURN:
                ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.HOLDING_PERIOD_RATE_OF_RETURN));
                break;
            case MAX_DRAWDOWN:
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MAX_DRAWDOWN, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_MAX_DRAWDOWN, requestId, uniqueId);
                break;
            // The three requests share one uniqueId and type. Each response reaches
            // metricBestMonthStatisticsProcess, which handles whichever sections that message
            // carries, so the rank, per-instrument and overall parts can come from different
            // responses.
            case BEST_MONTH:
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_STATISTICS, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_BEST_MONTH, requestId, uniqueId);
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_BEST_WORST_INSTRUMENT_RETURN, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_BEST_MONTH, requestId, uniqueId);
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_BEST_WORST_CASH_RETURN, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_BEST_MONTH, requestId, uniqueId);
                break;
            // Mirrors BEST_MONTH, with the responses routed to metricWorstMonthStatisticsProcess.
            case WORST_MONTH:
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_STATISTICS, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_WORST_MONTH, requestId, uniqueId);
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_BEST_WORST_INSTRUMENT_RETURN, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_WORST_MONTH, requestId, uniqueId);
                requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_BEST_WORST_CASH_RETURN, null, null, null, null);
                this.portfolioRequestIds.addRequest(PortfolioRequestType.METRIC_WORST_MONTH, requestId, uniqueId);
                break;
            default:
                break;
        }

    }

    /**
     * Merges one of the three monthly-return responses into the uniqueId's bucket, keyed by group
     * id. Groups with the same id from different responses end up in one PortfolioReturnsData. For
     * example, a return of id 5 with value 2.0 followed by an allocation of id 5 gives one entry
     * with value 2.0 and one instrument.
     */
    public final void returnsStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        // Creates the bucket on the first response for this uniqueId; later responses reuse it.
        if (this.monthlyReturnsMap.get(uniqueId) == null) {
            this.monthlyReturnsMap.put(uniqueId, new LinkedHashMap());
        }

        for (PortfolioReturnGroup returnGroup : message.getReturns()) {
            Map<Long, PortfolioReturnsData> returnsById = this.monthlyReturnsMap.get(uniqueId);
            PortfolioReturnsData returnsData;
            if (returnsById == null || (returnsData = returnsById.get(returnGroup.getId())) == null) {
                returnsData = new PortfolioReturnsData();
            }

            returnsData.setId(returnGroup.getId());
            returnsData.setValue(returnGroup.getValue());
            Map<Long, PortfolioReturnsData> updatedReturns = this.monthlyReturnsMap.get(uniqueId);
            if (updatedReturns != null) {
                updatedReturns.put(returnGroup.getId(), returnsData);
            }
        }

        // Each drawdown group appends an instrument that has a value but no symbol to the entry
        // for its id, rather than replacing earlier ones.
        for (PortfolioValueGroup drawDown : message.getDrawDowns()) {
            Map<Long, PortfolioReturnsData> returnsById = this.monthlyReturnsMap.get(uniqueId);
            PortfolioReturnsData returnsData;
            if (returnsById == null || (returnsData = returnsById.get(drawDown.getId())) == null) {
                returnsData = new PortfolioReturnsData();
            }

            returnsData.setId(drawDown.getId());
            List instruments = returnsData.getInstruments();
            PortfolioInstrument instrument = new PortfolioInstrument();
            instrument.setValue(drawDown.getValue());
            instruments.add(instrument);
            Map<Long, PortfolioReturnsData> updatedReturns = this.monthlyReturnsMap.get(uniqueId);
            if (updatedReturns != null) {
                updatedReturns.put(drawDown.getId(), returnsData);
            }
        }

        // An allocation adds a symbol instrument only when both its route id and tradable id are
        // present. Allocations missing either are skipped and not stored at all. Unknown symbols
        // are requested from the server here, as in the model handler.
        for (PortfolioAllocationGroup allocation : message.getAllocations()) {
            Map<Long, PortfolioReturnsData> returnsById = this.monthlyReturnsMap.get(uniqueId);
            PortfolioReturnsData returnsData;
            if (returnsById == null || (returnsData = returnsById.get(allocation.getId())) == null) {
                returnsData = new PortfolioReturnsData();
            }

            returnsData.setId(allocation.getId());
            List instruments = returnsData.getInstruments();
            PortfolioInstrument instrument = new PortfolioInstrument();
            Integer routeId = allocation.getRouteId();
            if (routeId != null) {
                int routeIdValue = routeId.intValue();
                Long tradableId = allocation.getTradableId();
                if (tradableId != null) {
                    long tradableIdValue = tradableId.longValue();
                    SymbolID symbolId = new SymbolID(routeIdValue, tradableIdValue, false, 0);
                    instrument.setValue(allocation.getValue());
                    instrument.setSymbolId(symbolId);
                    if (!ServerApi.Companion.getRepositoryManager().getPortfolioStore().getSymbols().containsKey(symbolId)) {
                        ServerApi.Companion.getRequestManager().sendTradableInstrumentRequest(tradableIdValue, routeIdValue, null);
                    }

                    instruments.add(instrument);
                    Map<Long, PortfolioReturnsData> updatedReturns = this.monthlyReturnsMap.get(uniqueId);
                    if (updatedReturns != null) {
                        updatedReturns.put(allocation.getId(), returnsData);
                    }
                }
            }
        }

        // This response's id is removed before the check, so the third and last response is the
        // one that sees isRequestEnd and publishes.
        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            IBusManager busManager = ServerApi.Companion.getBusManager();
            // Removing the bucket means a later returns request for the same uniqueId starts from
            // an empty map.
            Map data = this.monthlyReturnsMap.remove(uniqueId);
            // Falls back to an empty map so the event never carries null. Otherwise the published
            // map is the one taken out of monthlyReturnsMap, not a copy.
            if (data == null) {
                data = new LinkedHashMap();
            }

            busManager.publish(new PortfolioMonthlyReturnsEvent(uniqueId, data));
        }
    }

    /**
     * Sends three monthly-return requests (portfolio, instrument and cash) under the same
     * uniqueId. returnsStatisticsProcess merges their answers and publishes once.
     */
    public final void makeReturnRequest(Account account, int uniqueId) {
        int requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_PORTFOLIO_RETURN, null, null, null, null);
        this.portfolioRequestIds.addRequest(PortfolioRequestType.RETURNS, requestId, uniqueId);
        requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_INSTRUMENT_RETURN, null, null, null, null);
        this.portfolioRequestIds.addRequest(PortfolioRequestType.RETURNS, requestId, uniqueId);
        requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.MONTHLY_CASH_RETURN, null, null, null, null);
        this.portfolioRequestIds.addRequest(PortfolioRequestType.RETURNS, requestId, uniqueId);
    }

    /**
     * Models are removed here under message.getSystemId(). The remove event is published even when
     * no model was stored under that key.
     */
    public final void portfolioCancelModelMessageProcessing(PFixPortfolioCancelModelMessage message) {
        ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioModels().remove(message.getSystemId());
        ServerApi.Companion.getBusManager().publish(new PortfolioRemoveModelEvent(message.getSystemId()));
    }

    /**
     * ASSIGNED inserts or updates the account's metrics with the system and model ids. UNASSIGNED
     * removes the account's entry entirely. Other statuses change nothing, but the account event
     * is still published for every status.
     */
    public final void portfolioInvestorMessageProcessing(PFixPortfolioInvestorMessage message) {
        AccountMetrics accountMetrics;
        switch (message.getStatus()) {
            case ASSIGNED: {
                accountMetrics = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics().get(message.getAccountId());
                if (accountMetrics == null) {
                    accountMetrics = new AccountMetrics(message.getAccountId());
                }

                accountMetrics.setSystemId(message.getSystemId());
                accountMetrics.setModelId(message.getModelId());
                Map accountMetricsMap = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics();
                Integer accountId = message.getAccountId();
                accountMetricsMap.put(accountId, accountMetrics);
                break;
            }
            case UNASSIGNED: {
                ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics().remove(message.getAccountId());
                break;
            }
            default:
                break;
        }

        ServerApi.Companion.getBusManager().publish(new PortfolioAccountEvent(message.getStatus(), message.getAccountId()));
    }

    /**
     * Only updates metrics that already exist: ASSIGNED for an unknown account stores nothing.
     * UNASSIGNED sets the model id to -1 but keeps the entry, unlike the investor handler, which
     * removes it. The event is published in every case.
     */
    public final void portfolioModelSubscribeMessage(PFixPortfolioModelSubscribeMessage message) {
        AccountMetrics accountMetrics;
        switch (message.getStatus()) {
            case ASSIGNED: {
                accountMetrics = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics().get(message.getAccountId());
                if (accountMetrics != null) {
                    accountMetrics.setModelId(message.getModelId());
                    Map accountMetricsMap = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics();
                    Integer accountId = message.getAccountId();
                    accountMetricsMap.put(accountId, accountMetrics);
                }
                break;
            }
            case UNASSIGNED: {
                accountMetrics = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics().get(message.getAccountId());
                if (accountMetrics != null) {
                    accountMetrics.setModelId(-1);
                }
                break;
            }
            default:
                break;
        }

        ServerApi.Companion.getBusManager().publish(new PortfolioAccountEvent(message.getStatus(), message.getAccountId()));
    }

    /**
     * PORTFOLIO_ALLOCATION replaces the account's totals with a new PortfolioTotals built from
     * this message alone. Symbol entries are put by SymbolID, so duplicates keep the last value,
     * and entries without ids go through addTotal. TOTAL_RETURN inserts or updates the account
     * metrics. The whole message is published for every type.
     */
    public final synchronized void portfolioRealtimeStatisticsProcessing(PFixPortfolioRealtimeStatistics message) {
        switch (message.getType()) {
            case PORTFOLIO_ALLOCATION: {
                PortfolioTotals totals = new PortfolioTotals();
                for (PortfolioAllocationGroup allocation : message.getAllocations()) {
                    Long tradableId = allocation.getTradableId();
                    Integer routeId = allocation.getRouteId();
                    if (tradableId != null && routeId != null) {
                        SymbolID symbolId = new SymbolID(routeId.intValue(), tradableId.longValue(), false, 0);
                        totals.getValues().put(symbolId, allocation.getValue());
                    } else {
                        totals.addTotal(allocation.getValue());
                    }
                }

                ServerApi.Companion.getRepositoryManager().getAccountStore().getPortfolioTotals().put(message.getAccountId(), totals);
                break;
            }
            case TOTAL_RETURN: {
                AccountMetrics accountMetrics = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics().get(message.getAccountId());
                if (accountMetrics == null) {
                    accountMetrics = new AccountMetrics(message.getAccountId());
                }

                accountMetrics.setTotalReturn(message.getTotal());
                Map accountMetricsMap = ServerApi.Companion.getRepositoryManager().getAccountStore().getAccountMetrics();
                Integer accountId = message.getAccountId();
                accountMetricsMap.put(accountId, accountMetrics);
                break;
            }
            default:
                break;
        }

        ServerApi.Companion.getBusManager().publish(new PortfolioRealtimeStatisticsEvent(message));
    }

    /**
     * Routes a response by the type registered for its request id. Types are compared by identity
     * against the enum constants, and a type matching none of them is not processed. The uniqueId
     * is read before dispatch, but the performance-returns branch does not use it.
     */
    public final synchronized void portfolioStatisticsResponseProcessing(PFixPortfolioStatisticsResponse message) {
        Object requestType = this.portfolioRequestIds.getRequestIdType(message.getRequestId());
        int uniqueId = this.portfolioRequestIds.getUniqueId(message.getRequestId());
        if (requestType == PortfolioRequestType.PERFORMANCE_RETURNS) {
            this.performanceStatisticsProcess(message);
        } else if (requestType ==  PortfolioRequestType.RETURNS) {
            this.returnsStatisticsProcess(uniqueId, message);
        } else if (requestType == PortfolioRequestType.GROWTH) {
            this.growthStatisticsProcess(uniqueId, message);
        } else if (requestType == PortfolioRequestType.METRIC_INVESTED_AMOUNT) {
            this.metricInvestedAmountStatisticsProcess(uniqueId, message);
        } else if (requestType == PortfolioRequestType.METRIC_MAX_DRAWDOWN) {
            this.metricMaxDrawDownStatisticsProcess(uniqueId, message);
        } else if (requestType == PortfolioRequestType.METRIC_BEST_MONTH) {
            this.metricBestMonthStatisticsProcess(uniqueId, message);
        } else if (requestType == PortfolioRequestType.METRIC_WORST_MONTH) {
            this.metricWorstMonthStatisticsProcess(uniqueId, message);
        }
    }

    /**
     * NEW and UPDATE share the upsert path, and REMOVE deletes by id. Unlike most handlers here,
     * no bus event is published.
     */
    public final void portfolioSystemMessageProcessing(PFixPortfolioSystemMessage message) {
        switch (message.getChangeType()) {
            case NEW:
            case UPDATE:
                this.updatePortfolioSystem(message);
                break;
            case REMOVE:
                ServerApi.Companion.getRepositoryManager().getAccountStore().getPortfolioSystems().remove(message.getId());
                break;
            default:
                break;
        }

    }

    /**
     * Compares only the sizes of the investor and account collections in the portfolio store, not
     * their contents.
     */
    public final boolean isAllAccountInvestors() {
        return ServerApi.Companion.getRepositoryManager().getPortfolioStore().getInvestors().size() == ServerApi.Companion.getRepositoryManager().getPortfolioStore().getAccounts().size();
    }

    /**
     * Maps each growth group, in message order, to a PortfolioGrowthData with value, percent and
     * timestamp. collectionSizeOrDefault presizes the list to the group count, or 10 if the source
     * is not a Collection. The list is returned whether or not the event was published.
     */
    public final List<PortfolioGrowthData> growthStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        Iterable growthGroups = message.getGrowth();
        Collection growthData = new ArrayList(CollectionsKt.collectionSizeOrDefault(growthGroups, 10));
        Iterator growthIterator = growthGroups.iterator();
        while (growthIterator.hasNext()) {
            PFixMessageType94 growth = (PFixMessageType94) growthIterator.next();
            PortfolioGrowthData portfolioGrowthData = new PortfolioGrowthData();
            portfolioGrowthData.setValue(growth.getValue());
            portfolioGrowthData.setPercent(growth.getPercent());
            portfolioGrowthData.setTimestamp(growth.getTime());
            growthData.add(portfolioGrowthData);
        }
        List list = (List) growthData;
        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            ServerApi.Companion.getBusManager().publish(new PortfolioGrowthEvent(uniqueId, list));
        }

        return list;
    }

    /**
     * Builds one list with all allocation entries first and then all drawdown entries, each as
     * (value, id). It publishes on every response, keyed by request id, and does not call
     * removePanelRequest or isRequestEnd.
     */
    public final List<PortfolioPerformanceReturnData> performanceStatisticsProcess(PFixPortfolioStatisticsResponse message) {
        List groups = new ArrayList();
        Iterable source = message.getAllocations();
        Collection collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            PortfolioAllocationGroup allocation = (PortfolioAllocationGroup) iterator.next();
            PortfolioPerformanceReturnData returnData = new PortfolioPerformanceReturnData(allocation.getValue(), allocation.getId());
            collected.add(returnData);
        }

        groups.addAll(collected);
        source = message.getDrawDowns();
        collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        iterator = source.iterator();

        while (iterator.hasNext()) {
            PortfolioValueGroup drawDown = (PortfolioValueGroup) iterator.next();
            PortfolioPerformanceReturnData returnData = new PortfolioPerformanceReturnData(drawDown.getValue(), drawDown.getId());
            collected.add(returnData);
        }

        groups.addAll(collected);
        ServerApi.Companion.getBusManager().publish(new PortfolioPerformanceReturnsEvent(message.getRequestId(), groups));
        return groups;
    }

    /**
     * Growth uses a single request, so its one response both removes the id and triggers the
     * event.
     */
    public final void makeGrowthRequest(Account account, int uniqueId) {
        int requestId = this.requestPortfolioStatistic(account, EPortfolioStatisticsType.PORTFOLIO_GROWTH, null, null, null, null);
        this.portfolioRequestIds.addRequest(PortfolioRequestType.GROWTH, requestId, uniqueId);
    }

    /**
     * Only the first growth group is used, and its value is stored as the INVESTED_AMOUNT amount.
     * With no groups the stored metric is left untouched, but the request id is still removed and
     * the event can still fire.
     */
    public final void metricInvestedAmountStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        PFixMessageType94 growth = CollectionsKt.firstOrNull(message.getGrowth());
        if (growth != null) {
            PortfolioMetricsData portfolioMetricsData = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.INVESTED_AMOUNT);
            if (portfolioMetricsData == null) {
                portfolioMetricsData = new PortfolioMetricsData();
            }
            portfolioMetricsData.setAmount(Double.valueOf(growth.getValue()));
            Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
            metrics.put(EPortfolioMetric.INVESTED_AMOUNT, portfolioMetricsData);
        }

        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.INVESTED_AMOUNT));
        }

    }

    /**
     * Only the first drawdown group is used, and its value is stored as the MAX_DRAWDOWN return.
     * As with invested amount, an empty list skips the store update but not the removal and event
     * check.
     */
    public final void metricMaxDrawDownStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        PortfolioValueGroup drawDown = CollectionsKt.firstOrNull(message.getDrawDowns());
        if (drawDown != null) {
            PortfolioMetricsData portfolioMetricsData = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.MAX_DRAWDOWN);
            if (portfolioMetricsData == null) {
                portfolioMetricsData = new PortfolioMetricsData();
            }

            portfolioMetricsData.setReturn(Double.valueOf(drawDown.getValue()));
            Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
            metrics.put(EPortfolioMetric.MAX_DRAWDOWN, portfolioMetricsData);
        }

        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.MAX_DRAWDOWN));
        }

    }

    /**
     * Handles up to three sections from one response, each optional, writing into the BEST_MONTH
     * metric. The ranks give amount and return. Per-instrument monthly values append symbol
     * instruments. Overall monthly values append one instrument without a symbol.
     */
    public final void metricBestMonthStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        PortfolioMonthlyStatisticGroup statistic = CollectionsKt.firstOrNull(message.getMonthlyStatistics());
        if (statistic != null) {
            List data = statistic.getMonthlyRanks();
            if (data != null) {
                Iterator rankIterator = data.iterator();

                Object found;
                // A find-first loop: continue skips non-BEST entries, and break leaves found as
                // the first BEST entry, or as null once the iterator is exhausted. For example,
                // ranks [WORST, BEST(amount 100, return 0.05)] set amount 100 and return 0.05.
                while (true) {
                    if (rankIterator.hasNext()) {
                        Object candidate = rankIterator.next();
                        found = candidate;
                        if (((PortfolioMonthlyRankGroup) candidate).getType() != BestWorstType.BEST) {
                            continue;
                        }
                    } else {
                        found = null;
                    }
                    break;
                }

                PortfolioMonthlyRankGroup best = (PortfolioMonthlyRankGroup) found;
                if (best != null) {
                    PortfolioMetricsData bestMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.BEST_MONTH);
                    if (bestMonth == null) {
                        bestMonth = new PortfolioMetricsData();
                    }

                    bestMonth.setAmount(Double.valueOf(best.getAmount()));
                    bestMonth.setReturn(Double.valueOf(best.getReturnValue()));
                    Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
                    metrics.put(EPortfolioMetric.BEST_MONTH, bestMonth);
                }
            }
        }

        // For each instrument, only its first BEST monthly value is kept. Instruments with no BEST
        // entry add nothing.
        Iterator instrumentIterator = message.getInstrumentMonthly().iterator();

        while (instrumentIterator.hasNext()) {
            PortfolioInstrumentMonthlyGroup instrumentMonthly = (PortfolioInstrumentMonthlyGroup) instrumentIterator.next();
            SymbolID symbolId = new SymbolID(instrumentMonthly.getRouteId(), instrumentMonthly.getTradableId(), false, 0);
            Iterator valueIterator = instrumentMonthly.getMonthlyValues().iterator();

            Object found;
            while (true) {
                if (valueIterator.hasNext()) {
                    Object candidate = valueIterator.next();
                    found = candidate;
                    if (((PortfolioMonthlyValueGroup) candidate).getType() != BestWorstType.BEST) {
                        continue;
                    }
                } else {
                    found = null;
                }
                break;
            }

            PortfolioMonthlyValueGroup best = (PortfolioMonthlyValueGroup) found;
            if (best != null) {
                PortfolioMetricsData bestMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.BEST_MONTH);
                if (bestMonth == null) {
                    bestMonth = new PortfolioMetricsData();
                }

                // The instrument is appended to the cached list, which only makeMetricRequest
                // clears, so each of the three responses adds to it.
                List bestInstruments = bestMonth.getInstruments();
                PortfolioInstrument portfolioInstrument = new PortfolioInstrument();
                portfolioInstrument.setSymbolId(symbolId);
                if (!ServerApi.Companion.getRepositoryManager().getPortfolioStore().getSymbols().containsKey(symbolId)) {
                    ServerApi.Companion.getRequestManager().sendTradableInstrumentRequest(symbolId.getTradableID(), symbolId.getRouteID(), null);
                }

                portfolioInstrument.setValue(best.getValue());
                bestInstruments.add(portfolioInstrument);
                Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
                metrics.put(EPortfolioMetric.BEST_MONTH, bestMonth);
            }
        }

        // The overall monthly values add at most one instrument, with a value but no SymbolID.
        Iterator valueIterator = message.getMonthlyValues().iterator();

        Object found;
        while (true) {
            if (valueIterator.hasNext()) {
                Object candidate = valueIterator.next();
                found = candidate;
                if (((PortfolioMonthlyValueGroup) candidate).getType() != BestWorstType.BEST) {
                    continue;
                }
            } else {
                found = null;
            }
            break;
        }

        PortfolioMonthlyValueGroup best = (PortfolioMonthlyValueGroup) found;
        if (best != null) {
            PortfolioMetricsData bestMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.BEST_MONTH);
            if (bestMonth == null) {
                bestMonth = new PortfolioMetricsData();
            }

            List bestInstruments = bestMonth.getInstruments();
            PortfolioInstrument portfolioInstrument = new PortfolioInstrument();
            portfolioInstrument.setValue(best.getValue());
            bestInstruments.add(portfolioInstrument);
            Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
            metrics.put(EPortfolioMetric.BEST_MONTH, bestMonth);
        }

        // Removing this response's id lets the last of the three BEST_MONTH requests publish the
        // single metric event.
        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.BEST_MONTH));
        }
    }

    /**
     * Same three sections as the best-month handler, but it selects WORST entries and writes the
     * WORST_MONTH metric.
     */
    public final void metricWorstMonthStatisticsProcess(int uniqueId, PFixPortfolioStatisticsResponse message) {
        PortfolioMonthlyStatisticGroup statistic = CollectionsKt.firstOrNull(message.getMonthlyStatistics());
        if (statistic != null) {
            List data = statistic.getMonthlyRanks();
            if (data != null) {
                Iterator rankIterator = data.iterator();

                Object found;
                // A find-first loop as in the best-month handler, matching WORST instead of BEST.
                while (true) {
                    if (rankIterator.hasNext()) {
                        Object candidate = rankIterator.next();
                        found = candidate;
                        if (((PortfolioMonthlyRankGroup) candidate).getType() != BestWorstType.WORST) {
                            continue;
                        }
                    } else {
                        found = null;
                    }
                    break;
                }

                PortfolioMonthlyRankGroup worst = (PortfolioMonthlyRankGroup) found;
                if (worst != null) {
                    PortfolioMetricsData worstMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.WORST_MONTH);
                    if (worstMonth == null) {
                        worstMonth = new PortfolioMetricsData();
                    }

                    worstMonth.setAmount(Double.valueOf(worst.getAmount()));
                    worstMonth.setReturn(Double.valueOf(worst.getReturnValue()));
                    Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
                    metrics.put(EPortfolioMetric.WORST_MONTH, worstMonth);
                }
            }
        }

        Iterator instrumentIterator = message.getInstrumentMonthly().iterator();

        while (instrumentIterator.hasNext()) {
            PortfolioInstrumentMonthlyGroup instrumentMonthly = (PortfolioInstrumentMonthlyGroup) instrumentIterator.next();
            SymbolID symbolId = new SymbolID(instrumentMonthly.getRouteId(), instrumentMonthly.getTradableId(), false, 0);
            Iterator valueIterator = instrumentMonthly.getMonthlyValues().iterator();

            Object found;
            while (true) {
                if (valueIterator.hasNext()) {
                    Object candidate = valueIterator.next();
                    found = candidate;
                    if (((PortfolioMonthlyValueGroup) candidate).getType() != BestWorstType.WORST) {
                        continue;
                    }
                } else {
                    found = null;
                }
                break;
            }

            PortfolioMonthlyValueGroup worst = (PortfolioMonthlyValueGroup) found;
            if (worst != null) {
                PortfolioMetricsData worstMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.WORST_MONTH);
                if (worstMonth == null) {
                    worstMonth = new PortfolioMetricsData();
                }

                List worstInstruments = worstMonth.getInstruments();
                PortfolioInstrument portfolioInstrument = new PortfolioInstrument();
                portfolioInstrument.setSymbolId(symbolId);
                if (!ServerApi.Companion.getRepositoryManager().getPortfolioStore().getSymbols().containsKey(symbolId)) {
                    ServerApi.Companion.getRequestManager().sendTradableInstrumentRequest(symbolId.getTradableID(), symbolId.getRouteID(), null);
                }

                portfolioInstrument.setValue(worst.getValue());
                worstInstruments.add(portfolioInstrument);
                Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
                metrics.put(EPortfolioMetric.WORST_MONTH, worstMonth);
            }
        }

        Iterator valueIterator = message.getMonthlyValues().iterator();

        Object found;
        while (true) {
            if (valueIterator.hasNext()) {
                Object candidate = valueIterator.next();
                found = candidate;
                if (((PortfolioMonthlyValueGroup) candidate).getType() != BestWorstType.WORST) {
                    continue;
                }
            } else {
                found = null;
            }
            break;
        }

        PortfolioMonthlyValueGroup worst = (PortfolioMonthlyValueGroup) found;
        if (worst != null) {
            PortfolioMetricsData worstMonth = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics().get(EPortfolioMetric.WORST_MONTH);
            if (worstMonth == null) {
                worstMonth = new PortfolioMetricsData();
            }

            // The instrument is appended to the existing list, which makeMetricRequest clears
            // before a new request.
            List worstInstruments = worstMonth.getInstruments();
            PortfolioInstrument portfolioInstrument = new PortfolioInstrument();
            portfolioInstrument.setValue(worst.getValue());
            worstInstruments.add(portfolioInstrument);
            Map metrics = ServerApi.Companion.getRepositoryManager().getPortfolioStore().getPortfolioMetrics();
            metrics.put(EPortfolioMetric.WORST_MONTH, worstMonth);
        }

        // The WORST_MONTH event is published only after the last of its three request ids has been
        // removed.
        this.portfolioRequestIds.removePanelRequest(message.getRequestId());
        if (this.portfolioRequestIds.isRequestEnd(uniqueId)) {
            ServerApi.Companion.getBusManager().publish(new PortfolioMetricEvent(uniqueId, EPortfolioMetric.WORST_MONTH));
        }
    }

    /**
     * Both the request bookkeeping and the returns buffer start empty; no requests are outstanding
     * until a make*Request method runs.
     */
    public PortfolioBox() {
        this.portfolioRequestIds = new PortfolioRequestIds();
        this.monthlyReturnsMap = new LinkedHashMap();
    }
}
