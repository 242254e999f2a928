package com.lorrerel.profinanceapi.boxes

import com.lorrerel.profinanceapi.externallink.ExternalLink
import com.lorrerel.profinanceapi.models.enums.RuleOwnerType
import com.lorrerel.profinanceapi.models.keys.PositionBalanceID
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.keys.SymbolSubscription
import com.lorrerel.profinanceapi.models.records.SubscriptionInfo
import com.lorrerel.profinanceapi.models.keys.UserList
import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AccountMetrics
import com.lorrerel.profinanceapi.models.records.PortfolioMetricsData
import com.lorrerel.profinanceapi.models.records.PortfolioModel
import com.lorrerel.profinanceapi.models.records.PortfolioSystem
import com.lorrerel.profinanceapi.models.records.PortfolioTotals
import com.lorrerel.profinanceapi.models.records.Alert
import com.lorrerel.profinanceapi.models.records.CrossRateEntry
import com.lorrerel.profinanceapi.models.records.Instrument
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.PositionBalance
import com.lorrerel.profinanceapi.models.records.Product
import com.lorrerel.profinanceapi.models.records.RiskPlan
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.models.records.Trade
import com.lorrerel.profinanceapi.models.records.UnfixKey
import com.lorrerel.profinanceapi.pfix.messages.AccountGroupMessage
import com.lorrerel.profinanceapi.pfix.messages.CommissionNode
import com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixCrossRatePlanMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixMamGroupMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixSpreadPlanMessage
import com.lorrerel.profinanceapi.pfix.messages.PammStatusMessage
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage
import com.lorrerel.profinanceapi.pfix.messages.SpreadPlanMessage
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Everything one session with the server has sent: accounts, instruments and symbols, orders,
 * positions, trades, plans and rules. The boxes fill it while messages arrive.
 */
class DataCache {
    val accounts = ConcurrentHashMap<Int, Account>()
    val accountsByName = ConcurrentHashMap<String, Account>()
    val accountsByUserId = ConcurrentHashMap<Int, Account>()
    val accountGroups = ConcurrentHashMap<Int, AccountGroupMessage>()
    val mamGroups = ConcurrentHashMap<Int, PFixMamGroupMessage>()
    val pammStatuses = ConcurrentHashMap<Int, PammStatusMessage>()
    val rulesByOwner = ConcurrentHashMap<RuleOwnerType, HashMap<Long, HashMap<String, RuleMessage>>>()
    val spreadPlans = ConcurrentHashMap<Int, PFixSpreadPlanMessage>()
    var spreadPlan: SpreadPlanMessage? = null
    val riskPlans = ConcurrentHashMap<Int, RiskPlan>()

    /** The account the user trades on now; the first account known until one is chosen. */
    var currentAccount: Account? = null
    var selectedAccount: Account? = null
        set(value) {
            field = value
            if (value != null) currentAccount = value
        }
    val selectedAccountName: String?
        get() = selectedAccount?.accountName
    val account: Account?
        get() = currentAccount

    val assetTypesById = ConcurrentHashMap<Int, PFixAssetTypeMessage>()
    val assetTypesByName = ConcurrentHashMap<String, PFixAssetTypeMessage>()
    val assets = ConcurrentHashMap<Int, PFixAssetMessage>()
    /** Cross rates keyed "FROM/TO". */
    val crossRates = ConcurrentHashMap<String, Double>()

    val routes = ConcurrentHashMap<Int, RouteMessage>()
    /** The session's cluster nodes by node id (the routes name their best node). */
    val clusterRepository = com.lorrerel.profinanceapi.cluster.NodeRegistry()
    val sourceNames = ConcurrentHashMap<Short, String>()
    val routeIdsBySourceId = ConcurrentHashMap<Int, HashSet<Int>>()
    /** Routes that quote the same tradables, by route id (each route's data source siblings). */
    val linkedRoutes = ConcurrentHashMap<Int, HashSet<Int>>()
    val relatedRouteIDs: ConcurrentHashMap<Int, HashSet<Int>>
        get() = linkedRoutes
    /** The server's answer to each symbol's subscription, by symbol and level. */
    val subscribeStatuses = ConcurrentHashMap<SymbolSubscription, SubscriptionInfo>()
    val subscriptionInfos: ConcurrentHashMap<SymbolSubscription, SubscriptionInfo>
        get() = subscribeStatuses
    val instruments = ConcurrentHashMap<Int, Instrument>()
    val instrumentsById = ConcurrentHashMap<Int, Instrument>()
    val instrumentsByName = ConcurrentHashMap<String, Instrument>()
    /** The instruments the server's instrument messages described (= instrumentsById). */
    val pfixInstrumentMap: ConcurrentHashMap<Int, Instrument>
        get() = instrumentsById
    /** The instrument of a symbol id's tradable: known before the instruments become symbols. */
    fun instrumentOf(symbolID: SymbolID): Instrument? = pfixInstrumentMap.values.firstOrNull { it.tradableId == symbolID.tradableID }

    val symbolMap = ConcurrentHashMap<SymbolID, SymbolInfo>()
    /** The tradable ids of the symbols of each route, by route id (the product box's lookup). */
    val symbolIdsByRouteId: Map<Int, HashSet<Int>>
        get() = symbolMap.keys.groupBy { it.routeID }.mapValues { (_, ids) -> ids.mapTo(HashSet()) { it.tradableID.toInt() } }
    /** The symbols by id (= symbolMap). */
    val symbols: ConcurrentHashMap<SymbolID, SymbolInfo>
        get() = symbolMap
    val symbolsByName = ConcurrentHashMap<String, SymbolInfo>()
    /** The symbols of one tradable on every route, by its tradable id. */
    val symbolListMap = ConcurrentHashMap<Long, MutableList<SymbolInfo>>()
    val symbolsByTradeSession = ConcurrentHashMap<Int, MutableList<SymbolInfo>>()
    /** Trade sessions (schedules) by id, as the server sends them (417). */
    val tradeSessions = ConcurrentHashMap<Long, TradeSessionMessage>()
    val unfixSymbolMap = ConcurrentHashMap<UnfixKey, List<SymbolInfo>>()
    /** The unfixed lists by the lookup's request (= unfixSymbolMap). */
    val requestMap: ConcurrentHashMap<UnfixKey, List<SymbolInfo>>
        get() = unfixSymbolMap
    val dataSourceSymbolMap = ConcurrentHashMap<SymbolID, MutableSet<SymbolID>>()
    /** The symbols a data source symbol feeds, as the quote updater reads them (= dataSourceSymbolMap, which SymbolBox fills). */
    val dataSourceSubscribers: ConcurrentHashMap<SymbolID, MutableSet<SymbolID>>
        get() = dataSourceSymbolMap
    /** The data source symbols by their key (= dataSourceSymbolMap), as the instrument processor drops stale ones. */
    val symbolIds: ConcurrentHashMap<SymbolID, MutableSet<SymbolID>>
        get() = dataSourceSymbolMap
    /** The level 2 numbers (SymbolID.getId) of the symbols a level 2 message's symbol key names. */
    val symbolIdsByKey = ConcurrentHashMap<Any, HashSet<Int>>()
    val restrictedSymbols: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    val restrictedTypes: MutableSet<Int> = Collections.newSetFromMap(ConcurrentHashMap())
    val subscribeIds: MutableSet<Int> = Collections.newSetFromMap(ConcurrentHashMap())
    val favorites = ArrayList<SymbolID>()
    var userListsMap = ConcurrentHashMap<Int, UserList>()

    /** The symbol map under the other names the boxes read it by. */
    val symbolInfoMap: ConcurrentHashMap<SymbolID, SymbolInfo>
        get() = symbolMap
    val symbolInfos: ConcurrentHashMap<SymbolID, SymbolInfo>
        get() = symbolMap
    val symbolsMap: ConcurrentHashMap<SymbolID, SymbolInfo>
        get() = symbolMap

    val orders = ConcurrentHashMap<Long, Order>()
    /** The cancelled orders by id: out of [orders] (the working and filled ones the screens read), kept for the order book. */
    val cancelledOrders = ConcurrentHashMap<Long, Order>()
    val trades = ConcurrentHashMap<Long, Trade>()
    val positionsDictionary = ConcurrentHashMap<Long, Position>()
    /** The open positions by id (= positionsDictionary). */
    val positions: ConcurrentHashMap<Long, Position>
        get() = positionsDictionary
    /** Positions not open yet, which the scheduler prices with the open ones; the server sends none to this client. */
    val pendingPositions = ConcurrentHashMap<Long, Position>()
    val subPositionsDictionary = ConcurrentHashMap<Long, Position>()
    val positionBalances = ConcurrentHashMap<PositionBalanceID, PositionBalance>()
    val alerts = ConcurrentHashMap<Int, Alert>()
    /** The alerts by id under the create-alert screen's name: a copy, which answers a new alert's null id too. */
    val alertsMap: Map<Int, Alert>
        get() = HashMap(alerts)
    val products = ConcurrentHashMap<Int, Product>()
    /** The trading ideas: the trading systems by id and their signals by position id. */
    val tradingSystems = ConcurrentHashMap<Int, TradingSystemMessage>()
    val tradingSignals = ConcurrentHashMap<Long, TradingSignalMessage>()
    val externalLinks = ConcurrentHashMap<Long, ExternalLink>()
    /** The server's account summaries and amounts by their keys, and its commission nodes by node id. */
    val accountSummaryMap = ConcurrentHashMap<Any, Any>()
    val amountMap = ConcurrentHashMap<Any, Any>()
    val commissionNodeMap = ConcurrentHashMap<Any, Any>()
    /** Instrument groups and types by id, from the server's commission nodes. */
    val instrumentGroups = ConcurrentHashMap<Int, CommissionNode>()
    /** The instrument type tree the plans box walks up (= instrumentGroups). */
    val instrumentTypes: ConcurrentHashMap<Int, CommissionNode>
        get() = instrumentGroups

    /** The account's plans as the plans box keeps them: commission plans (409) by plan id, cross-rate plans (477) and custodial plans by id. */
    val commissionPlans = ConcurrentHashMap<Int, CommissionPlanMessage>()
    val crossRatePlans = ConcurrentHashMap<Long, PFixCrossRatePlanMessage>()
    val custodialPlans = ConcurrentHashMap<Long, CrossRateEntry>()

    /** The portfolio service: each investing account's metrics by account id, the models and systems by id,
     *  each account's allocation totals by account id and the portfolio metrics the metrics screen shows. */
    val accountMetrics = ConcurrentHashMap<Int, AccountMetrics>()
    val portfolioModels = ConcurrentHashMap<Int, PortfolioModel>()
    val portfolioSystems = ConcurrentHashMap<Int, PortfolioSystem>()
    val portfolioTotals = ConcurrentHashMap<Int, PortfolioTotals>()
    val portfolioMetrics = ConcurrentHashMap<EPortfolioMetric, PortfolioMetricsData>()
    /** The portfolio maps under the names the portfolio screens and box read them by. */
    val accountMetricsMap: ConcurrentHashMap<Int, AccountMetrics>
        get() = accountMetrics
    val investors: ConcurrentHashMap<Int, AccountMetrics>
        get() = accountMetrics
    val portfolioAssetsMap: ConcurrentHashMap<Int, PortfolioModel>
        get() = portfolioModels
    val portfolioTotalsMap: ConcurrentHashMap<Int, PortfolioTotals>
        get() = portfolioTotals

    /** Forgets everything, for a new session. */
    fun clear() {
        listOf(accounts, accountsByName, accountsByUserId, accountGroups, mamGroups, pammStatuses, rulesByOwner,
            spreadPlans, riskPlans, assetTypesById, assetTypesByName, assets, crossRates, routes, sourceNames,
            routeIdsBySourceId, linkedRoutes, subscribeStatuses, instruments, instrumentsById, instrumentsByName, symbolMap,
            symbolsByName, symbolListMap, symbolsByTradeSession, tradeSessions, unfixSymbolMap, dataSourceSymbolMap, dataSourceSubscribers, symbolIdsByKey,
            userListsMap, orders, cancelledOrders, trades, positionsDictionary, subPositionsDictionary, positionBalances, alerts,
            products, tradingSystems, tradingSignals, externalLinks, instrumentGroups, commissionPlans, crossRatePlans, custodialPlans, accountSummaryMap, amountMap, commissionNodeMap,
            accountMetrics, portfolioModels, portfolioSystems, portfolioTotals, portfolioMetrics).forEach { it.clear() }
        restrictedSymbols.clear()
        restrictedTypes.clear()
        subscribeIds.clear()
        favorites.clear()
        spreadPlan = null
        currentAccount = null
        selectedAccount = null
    }
}
