package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.group.VariableTickGroupBean
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType
import com.lorrerel.profinanceapi.models.enums.InstrumentState
import com.lorrerel.profinanceapi.models.enums.LimitMeasure
import com.lorrerel.profinanceapi.models.enums.OrderStatus
import com.lorrerel.profinanceapi.models.enums.PropertyKey
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/** An instrument the server describes in instrument messages; symbols are built from it per route. */
class Instrument {
    var id: Int = 0
    /** The id under the name the symbols, lists and lookup read it by (= [id], which the messages set). */
    var instrumentId: Int
        get() = id
        set(value) {
            id = value
        }
    var symbol: String = ""
    var symbolName: String? = null
    /** The short name the server gave, else the instrument's name (the symbols' names are built from it). */
    var shortName: String = ""
        get() = field.ifEmpty { name }
    var name: String = ""
    var description: String = ""
    var symbolGroup: String? = null
    var groupId: Int = 0
    var groupName: String? = null
    var type: Int = 0
    /** The instrument's type as the symbol box switches on it: the [type] the messages set (InstrumentType's ids). */
    var pfixType: Int
        get() = type
        set(value) {
            type = value
        }
    var status: OrderStatus = OrderStatus.FUTURES
    var state: InstrumentState? = null
    var isTradingAllowed: Boolean = true
    var tradingSession: String? = null
    var tradingMode: Byte = 0
    var exchange: String? = null
    var currency: String? = null
    var assetName: String? = null
    var assetTypeName: String? = null
    /** [deliveryMethod] as the trading checks compare it with SymbolInfo.DeliveryType. */
    val deliveryType: Int get() = deliveryMethod.toInt()
    /** The asset type named [assetTypeName], as the server's setup data lists it. */
    val assetType: PFixAssetTypeMessage?
        get() = assetTypeName?.let { ServerApi.repositoryManager.dataCache.assetTypesByName[it] }
    var marketId: Int = 0
    var marketName: String? = null
    var isin: String? = null
    /** An instrument the broker keeps out of view: its fee and margin details are not shown. No message sets it yet. */
    var isHidden: Boolean = false
    var externalId: String? = null
    var underlier: String? = null
    var underlierId: Int = 0
    var tradableId: Long = 0
    var dataSource: String? = null
    var symbolId: String? = null
    /** The data source's route as SymbolBox reads it (= [dataSource], which the instrument message sets). */
    var dataSourceRoute: String?
        get() = dataSource
        set(value) {
            dataSource = value
        }
    /** The data source's symbol (its tradable id) as SymbolBox reads it (= [symbolId], which the instrument message sets). */
    var dataSourceSymbol: String?
        get() = symbolId
        set(value) {
            symbolId = value
        }
    var baseAssetId: Int = 0
    var quoteAssetId: Int = 0
    var baseAsset: Any? = null
    var quoteAsset: Any? = null
    var primaryAssetType: Any? = null
    var secondaryAssetType: Any? = null
    var calendarId: Int = 0
    var scheduleId: Int = 0
    var contractDetails: String? = null
    var contractMultiplier: Int = 1
    var contractSize: Double = 1.0
    var lotSize: Double = 1.0
    var lotStep: Double = 1.0
    var minLot: Double = 0.0
    var maxLot: Double = 0.0
    var defaultLots: Int? = null
    var maxVolume: Long = 0
    var volumeStep: Long = 1
    var volumeDecimals: Int = 0
    var volumeDigits: Int = 0
    /** How positions on the instrument are kept, by PositionMode ordinal; no instrument message carries it yet (single). */
    var positionMode: Byte = 0
    var precision: Byte = 2
    /** A price's decimals: the instrument message's precision. */
    var priceDigits: Int
        get() = precision.toInt()
        set(value) { precision = value.toByte() }
    var maxPriceDigits: Int = 2
    var pointSize: Double = 0.01
    /** The price step: the instrument message's point size. */
    var tickSize: Double
        get() = pointSize
        set(value) { pointSize = value }
    var tickCost: Double = 0.0
    var priceIncrement: Double = 0.01
    var priceHighLimit: Double = 0.0
    var priceLowLimit: Double = 0.0
    var limitMeasure: LimitMeasure = LimitMeasure.DISABLE
    var minLimit: Double = 0.0
    var maxLimit: Double = 0.0
    var quotingType: Byte = 0
    var quoteDelay: Int = 0
    var barDelay: Int = 0
    var historyType: Int = 0
    var marginCoefficient: Double = 1.0
    var marginBuy: Float = 0f
    var marginSell: Float = 0f
    var maintenanceMargin: Double? = null
    var swapType: Byte = 0
    var deliveryMethod: Byte = 0
    var settlementType: Byte = 0
    var maturityCode: Int = 0
    /** The largest short quantity allowed; NaN while the server gives none. */
    var maxShortQuantity: Double = Double.NaN
    /** Without a tick cost of its own, a tick costs the lot size times the point size. */
    val isTickCostFromLotSize: Boolean
        get() = !(tickCost > 0)
    var exerciseStyle: Int = 0
    var strikePrice: Double = 0.0
    var expirationDate: Date? = null
    var lastTradingDate: Date? = null
    var listingDate: Date? = null
    var variableTicks: List<VariableTickGroupBean>? = null
    var profitType: Byte = 0
    var isFixedRate: Boolean = false
    /** The instrument's plan in the account's spread plan (PlanStore); -1 takes the plan's default. */
    var planId: Int = -1
    var routeIds: List<Int> = emptyList()
    var extraRouteIds: List<Int> = emptyList()
    val allRouteIds: MutableSet<Int> = LinkedHashSet()
    var attributes: MutableList<com.lorrerel.profinanceapi.group.InstrumentAttribute> = ArrayList()
    val properties: MutableMap<PropertyKey, String> = ConcurrentHashMap()
    /** The instrument's logo (an SVG's address); the wire names none, so symbols show their sector's image. */
    var imageUrl: String? = null
    /** The instrument's sector, from its properties (the instrument message's property groups). */
    val sector: String?
        get() = properties[PropertyKey.SECTOR]
    var localizationMap: ConcurrentHashMap<String, LocalizedName> = ConcurrentHashMap()
    val expirationGroups: ConcurrentHashMap<Long, com.lorrerel.profinanceapi.group.ExpirationDateGroup> = ConcurrentHashMap()
    /** The expirations as SymbolBox reads them (= expirationGroups). */
    val expirations: Map<Long, com.lorrerel.profinanceapi.group.ExpirationDateGroup>
        get() = expirationGroups
    /** The trade session status and derivative date of an instrument without expirations. */
    var tradeSessionStatusId: Int = 0
    var derivativeDate: String? = null
    val ytmMap: MutableMap<Int, Double> = ConcurrentHashMap()

    val instrumentID: Int
        get() = instrumentId
    /** The id the symbols of one instrument (its contracts) share: the instrument's id. */
    val group: Int
        get() = instrumentId
    val instrumentGroupId: Int
        get() = groupId
    val tradingExchange: String?
        get() = exchange
    /** The trade session (schedule) the instrument trades in. */
    val tradeSessionId: Long
        get() = scheduleId.toLong()
    /** How the instrument's current price is fed, by PriceFeedType ordinal: its quoting type. */
    val priceFeedType: Int
        get() = quotingType.toInt()

    /** Which price the bars and the current price of this instrument follow. */
    val quoteBarType: EQuoteBarType
        get() = EQuoteBarType.Companion.fromKey(historyType)

    /** The chart's price type as the quote updater numbers it: bid 0, trade 1, ask 2, mid 3. */
    val chartPriceType: Int
        get() = when (quoteBarType) {
            EQuoteBarType.BID -> 0
            EQuoteBarType.TRADE -> 1
            EQuoteBarType.ASK -> 2
            EQuoteBarType.ASK_BID -> 3
        }
    /** Continuous contracts are keyed by their instrument's id (see SymbolBox). */
    val continuousContractIndex: Int
        get() = instrumentId

    /** Pfix types 3 and 7 carry futures contracts, 4 carries options and 5 forwards. */
    val isFutures: Boolean
        get() = pfixType == 3 || pfixType == 7
    val isOptions: Boolean
        get() = pfixType == 4
    val isForward: Boolean
        get() = pfixType == 5
}
