package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.group.VariableTickGroupBean
import com.lorrerel.profinanceapi.models.enums.InstrumentType
import com.lorrerel.profinanceapi.models.enums.ProductType
import com.lorrerel.profinanceapi.models.enums.LimitMeasure
import com.lorrerel.profinanceapi.models.enums.OrderStatus
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage
import com.lorrerel.profinanceapi.utils.sparse.IntSparseArray
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat
import com.lorrerel.profinanceapi.utils.sparse.SparseList
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Date

/**
 * One tradable symbol: an instrument on one route, with its names, price and lot steps and its
 * current quote. Futures and options give one symbol per contract.
 */
class SymbolInfo(var route: RouteMessage, var instrument: Instrument, val symbolID: SymbolID) {
    var name: String = instrument.name
    var shortName: String = instrument.shortName
    var description: String = instrument.description
    var routeName: String? = null
    var symbolGroup: String? = instrument.symbolGroup
    var status: OrderStatus = instrument.status
    var isDemo: Boolean = false
    var limitMeasure: LimitMeasure = instrument.limitMeasure
    var minLimit: Double = instrument.minLimit
    var maxLimit: Double = instrument.maxLimit
    var calendarId: Int = instrument.calendarId
    var contractDetails: String? = null
    var tickSize: Double = instrument.tickSize
    var priceIncrement: Double = instrument.priceIncrement
    var priceDigits: Int = instrument.priceDigits
    var maxPriceDigits: Int = instrument.maxPriceDigits
    var volumeDigits: Int = instrument.volumeDigits
    var precision: Byte = instrument.precision
    var lotSize: BigDecimal = BigDecimal.valueOf(instrument.lotSize)
    var lotStep: BigDecimal = BigDecimal.valueOf(instrument.lotStep)
    var strikePrice: Double = instrument.strikePrice
    var optionStyle: Int = 0
    var expirationGroup: Any? = null
    var expirationName: String? = null
    var expirationDescription: String? = null
    var expirationDate: Date? = instrument.expirationDate
    var derivativeDate: String? = null
    var tradeSessionStatusId: Int = 0
    var dataSourceSymbolID: SymbolID? = null
    /** Tick sizes by price band, when the contract's expiration gives them. */
    var variableTicks: List<com.lorrerel.profinanceapi.group.VariableTickGroupBean>? = null
    /** The continuous-contract symbol standing for this one, if the expiration has one. */
    var variant: SymbolInfo? = null
    val attributes: MutableList<Any> = ArrayList()

    var open: Double = Double.NaN
    var high: Double = Double.NaN
    var low: Double = Double.NaN
    var last: Double = Double.NaN
    var volume: Double = Double.NaN
    var settlement: Double = Double.NaN
    var sessionHigh: Double = Double.NaN
    var sessionLow: Double = Double.NaN
    var buyPrice: Double = Double.NaN
    var sellPrice: Double = Double.NaN
    var priceOffset: Double = 0.0

    val quote: Quote = Quote(this)
    /** Quote of the data source symbol that feeds this one, when it has one. */
    val dataSourceQuote: Quote = Quote(this)

    val symbolId: SymbolID
        get() = symbolID
    val routeMessage: RouteMessage
        get() = route
    val contractSize: BigDecimal
        get() = BigDecimal.valueOf(instrument.contractSize)
    /** The currency prices of this symbol are quoted in, for cross rates to the account's. */
    val currencyPair: String
        get() = instrument.currency ?: ""
    val isFuture: Boolean
        get() = instrument.isFutures
    val isOption: Boolean
        get() = instrument.isOptions
    val isForward: Boolean
        get() = instrument.isForward

    /** The continuous-contract id this symbol's quotes are kept under: its variant's, or its own. */
    val baseSymbolID: SymbolID
        get() = variant?.symbolID ?: symbolID
    /** The name the lists show: the symbol's name, with its contract's expiration for futures and options. */
    val fullSymbolName: String
        get() = expirationName?.takeIf { it.isNotEmpty() && (isFuture || isOption) }?.let { "$name $it" } ?: name
    val fullName: String
        get() = fullSymbolName
    /** The time and sales list's name of [fullSymbolName]. */
    val symbolName: String
        get() = fullSymbolName
    /** A symbol can be traded and quoted while its route runs and it is not a demo entry. */
    val isActive: Boolean
        get() = !isDemo && route.isRouteActive

    /**
     * The price with the symbol's [priceDigits] decimals; [grouped] puts thousands separators in,
     * [trimZeros] drops trailing zeros of the decimals (price scale labels).
     */
    fun formatPrice(price: Double, grouped: Boolean): String = formatPrice(price, grouped, false)

    // No default argument here: Kotlin's own formatPrice$default would clash with the Java callers' one below.
    fun formatPrice(price: Double, grouped: Boolean, trimZeros: Boolean): String {
        if (price.isNaN() || price.isInfinite()) return ""
        val digits = priceDigits.coerceAtLeast(0)
        val pattern = (if (grouped) "#,##0" else "0") + if (digits > 0) "." + (if (trimZeros) "#" else "0").repeat(digits) else ""
        return java.text.DecimalFormat(pattern, java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US))
            .apply { roundingMode = RoundingMode.HALF_UP }.format(price)
    }

    /** price moved by ticks ticks; null when no price is given. */
    fun addTicksToPrice(price: BigDecimal?, ticks: BigDecimal?): BigDecimal? =
        if (price == null) null else price.add((ticks ?: BigDecimal.ZERO).multiply(tick))

    fun setLotSize(value: Double) {
        lotSize = BigDecimal.valueOf(value)
    }

    fun setLotStep(value: Double) {
        lotStep = BigDecimal.valueOf(value)
    }

    /** The smallest quantity an order on this symbol may have. */
    fun getMinLot(accountId: Int, productType: ProductType): BigDecimal =
        if (instrument.minLot > 0) BigDecimal.valueOf(instrument.minLot) else lotStep

    /**
     * The risk plan entries that apply to this symbol on the account, by product type; empty
     * when the account or its plan is unknown.
     */
    fun getRiskPlanEntries(accountId: Int): IntSparseArray<RiskPlanEntry> = IntSparseArray(riskPlanEntriesFor(accountId))

    fun getRiskPlans(accountId: Int): SparseList<RiskPlanEntry> = SparseList(riskPlanEntriesFor(accountId))

    /** The entry of the current account for the general product type. */
    val riskPlanEntry: RiskPlanEntry?
        get() {
            val account = ServerApi.INSTANCE.repositoryManager.dataCache.currentAccount ?: return null
            return riskPlanEntriesFor(account.accountId).get(ProductType.GENERAL.ordinal)
        }

    /** The chart tools' names: a price of so many ticks, a price on the tick grid, a new order's data. */
    fun ticksToPrice(ticks: BigDecimal): BigDecimal = fromTicks(ticks)

    fun normalizePrice(price: BigDecimal): BigDecimal = fromTicks(toTicks(price))

    fun getDefaultOrderData(): Order = Order(symbolID)

    /** The chart tools' name of the account's risk plan entries for the symbol, by product type. */
    fun tradingRulesFor(accountId: Int): SparseArrayCompat<RiskPlanEntry> = riskPlanEntriesFor(accountId)

    /**
     * For each product type the most specific entry of the account's plan that covers this
     * symbol: one for its contract, then its instrument, then its instrument group, then the
     * route's default. Entries of other routes do not count.
     */
    private fun riskPlanEntriesFor(accountId: Int): SparseArrayCompat<RiskPlanEntry> {
        val result = SparseArrayCompat<RiskPlanEntry>()
        val repository = ServerApi.INSTANCE.repositoryManager
        val account = repository.dataCache.accounts[accountId] ?: return result
        val plan = repository.dataCache.riskPlans[account.riskPlanId] ?: return result
        val rank = HashMap<Int, Int>()
        for (entry in plan.entries.values) {
            if (entry.routeId != -1 && entry.routeId != symbolID.routeID) continue
            val level = when {
                entry.tradableId != -1L -> if (entry.tradableId == symbolID.tradableID) 4 else continue
                entry.instrumentId != -1 -> if (entry.instrumentId == instrument.instrumentId) 3 else continue
                entry.instrumentGroupId != -1 -> if (entry.instrumentGroupId == instrument.groupId) 2 else continue
                else -> 1
            }
            if (level > (rank[entry.productType] ?: 0)) {
                rank[entry.productType] = level
                result.put(entry.productType, entry)
            }
        }
        return result
    }

    /** Brings the derived values in line with the step and digit values set last. */
    fun recalculate() {
        if (!(tickSize > 0)) tickSize = if (priceIncrement > 0) priceIncrement else BigDecimal.ONE.movePointLeft(precision.toInt()).toDouble()
        if (!(priceIncrement > 0)) priceIncrement = tickSize
        if (lotStep.signum() <= 0) lotStep = BigDecimal.ONE
        if (lotSize.signum() <= 0) lotSize = BigDecimal.ONE
        precision = maxOf(precision.toInt(), BigDecimal.valueOf(tickSize).stripTrailingZeros().scale(), 0).toByte()
    }

    /** A copy of this symbol under another id, sharing the instrument and route. */
    fun createVariant(variantID: SymbolID): SymbolInfo {
        val copy = SymbolInfo(route, instrument, variantID)
        copy.name = name
        copy.shortName = shortName
        copy.description = description
        copy.routeName = routeName
        copy.symbolGroup = symbolGroup
        copy.status = status
        copy.expirationGroup = expirationGroup
        copy.expirationName = expirationName
        copy.expirationDate = expirationDate
        copy.recalculate()
        return copy
    }

    private val tick: BigDecimal
        get() = BigDecimal.valueOf(tickSize)

    /** How many ticks price is; prices between ticks are rounded to the nearest one. */
    fun toTicks(price: BigDecimal): BigDecimal = price.divide(tick, 0, RoundingMode.HALF_UP)

    fun fromTicks(ticks: BigDecimal): BigDecimal = ticks.multiply(tick).setScale(precision.toInt(), RoundingMode.HALF_UP)

    fun priceToTicks(price: Double): Long = toTicks(BigDecimal.valueOf(price)).toLong()

    fun priceToTicks(price: BigDecimal): BigDecimal = toTicks(price)

    /** The price ticks away from price; negative ticks go down. */
    fun shiftByTicks(price: Double, ticks: Double): Double = price + ticks * tickSize

    /** A pip is ten ticks for symbols quoted with a fractional pip, otherwise one tick. */
    fun shiftByPips(price: Double, pips: Double): Double = shiftByTicks(price, pips * pipInTicks())

    private fun pipInTicks(): Int = if (precision.toInt() == 3 || precision.toInt() == 5) 10 else 1

    /** The current price to close at: the bid for a buy side (0), the ask for a sell side. */
    fun getCurrentPrice(side: Int): BigDecimal {
        val price = if (side == 0) quote.bid else quote.ask
        return if (price.isNaN()) BigDecimal.ZERO else BigDecimal(price.toString(), MathContext.DECIMAL64)
    }

    /** The price with the symbol's digits; "-" while it is not known. */
    fun formatPrice(price: Double): String =
        com.lorrerel.profinanceapi.utils.NumberFormatter.formatDouble(price, precision.toInt(), precision.toInt(), false)

    /** The settings of the symbol's instrument (price feed type, ...). */
    val instrumentSettings: Instrument
        get() = instrument

    /** The trade session of the symbol's instrument, once the server has sent it. */
    val tradeSession: TradeSessionMessage?
        get() = ServerApi.INSTANCE.repositoryManager.dataCache.tradeSessions[instrument.tradeSessionId]

    val instrumentType: InstrumentType
        get() = InstrumentType.valueFromId(instrument.type)
    val instrumentTypeId: Int
        get() = instrument.type

    /** A symbol traded in lots of more than one unit (a forex lot of 100000, ...). */
    val isLotBased: Boolean
        get() = lotSize.compareTo(BigDecimal.ONE) != 0
    /** Units in one lot of a lot based symbol, else one: a quantity in lots times it is one in units. */
    val lotSizeCoefficient: BigDecimal
        get() = if (isLotBased) lotSize else BigDecimal.ONE
    val lotSizeBD: BigDecimal
        get() = lotSize
    /** Units a quantity in lots stands for: the time and sales sizes in lots are the units over it. */
    val pointValue: BigDecimal
        get() = lotSizeCoefficient
    /** The smallest step a quantity may change by. */
    val minChange: BigDecimal
        get() = lotStep
    /** The current account's risk plan entry for the symbol (general product type). */
    val riskPlan: RiskPlanEntry?
        get() = riskPlanEntry
    val symbolCode: String
        get() = name

    /**
     * The product type the current account's risk plan trades the symbol under: the type of its
     * only entry, GENERAL when the plan has none or several for it.
     */
    val productType: ProductType
        get() {
            val account = ServerApi.INSTANCE.repositoryManager.dataCache.currentAccount ?: return ProductType.GENERAL
            val entries = riskPlanEntriesFor(account.accountId)
            return if (entries.size() == 1) ProductType.Companion.getProductTypeByOrdinal(entries.keyAt(0)) else ProductType.GENERAL
        }
    val isProductEmpty: Boolean
        get() = productType == ProductType.GENERAL

    /** A traded amount (e.g. a bar's volume) with as many decimals as the symbol's lot step, grouped. */
    fun formatValue(value: Double): String =
        com.lorrerel.profinanceapi.utils.NumberFormatter.formatDouble(value, 0, lotStep.stripTrailingZeros().scale().coerceAtLeast(0), true)

    /** The account's risk plan entry for the symbol under the general product type, if any. */
    private fun entryFor(account: Account): RiskPlanEntry? = riskPlanEntriesFor(account.accountId).get(ProductType.GENERAL.ordinal)

    /**
     * Whether the account may place orders of this type (1 market, 2 limit, 3 stop, 4 stop limit,
     * 5 trailing stop; others as OCO) on the symbol: a route that names times in force must give
     * the type one, and the account's risk plan must allow trading and the type.
     */
    fun isOrderTypeAllowed(orderType: Int, account: Account): Boolean {
        val tifs: Array<BooleanArray?> = route.tifsForOrderTypesMatrix ?: emptyArray()
        val row = tifs.getOrNull(orderType)
        if (row != null && row.none { it } && tifs.any { r -> r != null && r.any { it } }) return false
        val entry = entryFor(account) ?: return true
        if (!entry.isTradingAllowed || entry.isDisabled) return false
        return when (orderType) {
            1 -> entry.isMarketOrdersAllowed
            2 -> entry.isLimitOrdersAllowed
            3 -> entry.isStopOrdersAllowed
            4 -> entry.isStopLimitOrdersAllowed
            5 -> entry.isTrailingStopAllowed
            else -> entry.isOcoAllowed
        }
    }

    /**
     * Whether the account may do the operation (0 place or close, 1 modify, 2 cancel) on the
     * symbol: its risk plan must allow trading on it and its trade session must not block trading;
     * a close-only entry still allows all three, as they only reduce or change what is open.
     */
    fun isOperationAllowed(operation: Int, account: Account): Boolean {
        val entry = entryFor(account)
        if (entry != null && (!entry.isTradingAllowed || entry.isDisabled)) return false
        return tradeSession?.isBlockedTrading != true
    }

    /** The expiration group the symbol's contract belongs to, once the instrument processor set it. */
    val expirationDateGroup: com.lorrerel.profinanceapi.group.ExpirationDateGroup?
        get() = expirationGroup as? com.lorrerel.profinanceapi.group.ExpirationDateGroup

    /** Ticks in a pip, for symbols quoted with a fractional pip; null when a pip is one tick. */
    val pipSettings: Int?
        get() = pipInTicks().takeIf { it > 1 }

    /** Prices of the symbol are quoted with a fractional pip (the order form shows the pips apart). */
    fun hasPips(): Boolean = pipSettings != null

    /** The symbol has one tick size at every price: its own. */
    val tickSizeInfo: SymbolInfo
        get() = this

    fun getTickSizeInfoAt(price: Double): SymbolInfo = this

    val isForex: Boolean
        get() = instrumentType == InstrumentType.FOREX

    /** The trade session (the trading checks' name of [tradeSession]). */
    val tradeSessionMessage: TradeSessionMessage?
        get() = tradeSession

    /** The trade session's state now. */
    val sessionInfo: SessionInfo
        get() = SessionInfo(tradeSession)

    /** How the instrument is settled, by [Instrument.deliveryType]; its ordinal is the server's value. */
    enum class DeliveryType { NONE, CASH, PHYSICALLY }

    /** The symbol's key, as the quote headers and the order confirmation read it. */
    val symbol: SymbolID
        get() = symbolID

    /** [isOrderTypeAllowed] under the name the order screens call. */
    fun isOrderTypeAvailable(orderType: Int, account: Account?): Boolean =
        account == null || isOrderTypeAllowed(orderType, account)

    /** The route's times in force by order type: availability[orderType][tif]. */
    val tifRules: TifRules
        get() = TifRules(route.tifsForOrderTypesMatrix ?: Array(6) { BooleanArray(10) })

    /** The instrument's first tick group, or one of its plain tick size. */
    val defaultTickGroup: VariableTickGroupBean
        get() = instrument.variableTicks?.firstOrNull() ?: VariableTickGroupBean(tickSize, instrument.tickCost)

    /** The tick group whose range holds [price]: the last whose low limit it reaches. */
    fun getTickGroup(price: Double): VariableTickGroupBean =
        instrument.variableTicks?.lastOrNull { price >= it.lowLimit } ?: defaultTickGroup

    fun getTickGroupForPrice(price: BigDecimal): VariableTickGroupBean? = getTickGroup(price.toDouble())

    /** The instrument expires, so an order may last until its expiration. */
    fun isExpiryAllowed(): Boolean = maxExpireDate != null

    /** A time in force of good till date (code 4) is offered for some order type. */
    fun isGoodTillDateAllowed(): Boolean = tifRules.availability.any { it.getOrNull(4) == true }

    /** The last day an order on the symbol may last: the contract's expiration or last trading day. */
    val maxExpireDate: Date?
        get() = expirationDate ?: instrument.lastTradingDate

    /** [price] in whole ticks, as the order entry's spread counts the gap between bid and ask. */
    fun normalize(price: Double): Double = priceToTicks(price).toDouble()

    /** The contract's expiration, as the lookup sorts by it. */
    val expiry: Date?
        get() = expirationDate
    /** The text a chart's watermark shows for the symbol: its name. */
    val text: String
        get() = name
    /** An option's underlier: the symbol whose instrument lists the option's group among its attributes. */
    val underlyingSymbol: SymbolInfo?
        get() = ServerApi.repositoryManager.dataCache.symbols.values.firstOrNull { symbol ->
            symbol.instrument.attributes.any { it.id == instrument.underlierId.toLong() }
        }
    /** The underlier's last price, as the option master prices an option against it; 0 while unknown. */
    val underlyingPrice: Double
        get() = underlyingSymbol?.last?.takeUnless { it.isNaN() } ?: 0.0
    /** An option's right (call or put); null for a symbol that is no option. */
    val optionRight: com.lorrerel.profinanceapi.models.enums.OptionType?
        get() = com.lorrerel.profinanceapi.models.enums.OptionType.values().firstOrNull { it.name == status.name }
    /** Whole days from now to the expiration, a part day counted whole; 0 once expired or without one. */
    val timeToExpiry: Int
        get() = expirationDate?.let { maxOf(0, Math.ceil((it.time - System.currentTimeMillis()) / 86_400_000.0).toInt()) } ?: 0

    /** The quantity in lots an order starts with: the instrument's default lots, else the smallest lot. */
    fun getDefaultVolume(accountId: Int, productType: ProductType): BigDecimal =
        instrument.defaultLots?.let { BigDecimal(it) } ?: getMinLot(accountId, productType)
    /** A symbol of an unfixed instrument list: its instrument's full info must be requested before use. */
    val isFullInfoNeeded: Boolean
        get() = isDemo

    /** The account may trade the symbol now (place or close: operation 0 of [isOperationAllowed]). */
    fun isTradingAllowed(account: Account): Boolean = isOperationAllowed(0, account)

    /** The order modify screen's form of [isOrderTypeAllowed]. */
    fun isOrderTypeEnabled(orderType: Int, account: Account): Boolean = isOrderTypeAllowed(orderType, account)

    /** The market depth's form of [isOrderTypeAllowed]. */
    fun isTradingAllowed(orderType: Int, account: Account): Boolean = isOrderTypeAllowed(orderType, account)

    /** Decimals of a price of the symbol: its precision, the same at every price. */
    fun getPriceAccuracy(price: Double): Int = precision.toInt()

    fun getPriceAccuracy(price: BigDecimal): Int = precision.toInt()

    /** An amount in the symbol's currency, with two decimals and the currency's code. */
    fun formatCurrency(amount: BigDecimal): String =
        com.lorrerel.profinanceapi.utils.NumberFormatter.formatDouble(amount.toDouble(), 2, 2, true) + (if (currencyPair.isEmpty()) "" else " $currencyPair")

    /** Decimals of a quantity in lots: those of the lot step. */
    val lotStepPrecision: Int
        get() = lotStep.stripTrailingZeros().scale().coerceAtLeast(0)
    /** Decimals of a quantity in units: those of the lot step times the lot size. */
    val qtyStepPrecision: Int
        get() = lotStep.multiply(lotSize).stripTrailingZeros().scale().coerceAtLeast(0)
    /** The time and sales list's name of [qtyStepPrecision]. */
    val decimalPlaces: Int
        get() = qtyStepPrecision

    /** Decimals of a quantity in units (the asset rows' name of [qtyStepPrecision]). */
    val qtyPrecision: Int
        get() = qtyStepPrecision

    /** What the market depth reads of the instrument: its position mode and its amounts' decimals. */
    val assetInfo: AssetInfo
        get() = AssetInfo(instrument.positionMode, volumeDigits)

    class AssetInfo(val marketStatus: Byte, val precision: Int)

    // The data source panel's names.
    /** The symbol whose quotes feed this one, when its instrument names one. */
    val dataSourceSymbolId: SymbolID?
        get() = dataSourceSymbolID

    /** A data source may be opened for the symbol: its instrument names one. */
    fun isDataSourceAllowed(): Boolean = dataSourceSymbolID != null

    /** The symbol's id on the route it is traded on (the route's paired route, the route itself when none). */
    val tradeSymbolId: SymbolID
        get() = SymbolID(route.quoteRouteId, symbolID.tradableID, symbolID.isContinuous, symbolID.instrumentID)

    /** The symbol may be traded now: it is active and its trade session does not block trading. */
    fun isTradeAllowed(): Boolean = isActive && tradeSession?.isBlockedTrading != true

    /** The risk plan box's names: the symbol's tradable instrument (its id the tradable id) and its contract's id. */
    val tradableInstrument: TradableInstrument
        get() = TradableInstrument(symbolID.tradableID)

    class TradableInstrument(val id: Long)

    val contractId: Long
        get() = symbolID.tradableID

    /** [getMinLot] under the trading idea screen's name. */
    fun getMinVolume(accountId: Int, productType: ProductType): BigDecimal = getMinLot(accountId, productType)

    /** [assetInfo] under the trading idea screen's name. */
    val asset: AssetInfo
        get() = assetInfo

    /** Decimals of a price of the symbol (the trading idea screen's names of [getPriceAccuracy]). */
    fun getDigits(price: BigDecimal): Int = getPriceAccuracy(price)

    fun getDoubleDigits(price: Double): Int = getPriceAccuracy(price)

    /** An offset of [ticks] ticks in price ([getOffsetInPrice]). */
    fun toPrice(ticks: BigDecimal): BigDecimal = getOffsetInPrice(ticks)

    /** The last traded price, as the auction rows show it. */
    val tradeInfo: TradeInfo
        get() = TradeInfo(if (quote.lastPrice.isNaN()) BigDecimal.ZERO else BigDecimal.valueOf(quote.lastPrice))

    class TradeInfo(val lastPrice: BigDecimal)

    /** The route the symbol trades on. */
    val routeInfo: RouteMessage
        get() = route

    // The order forms' tick and price-step forms.
    /** One tick, the smallest price change, as a value and as the text the forms show. */
    val priceStep: PriceStep
        get() = PriceStep(tick)

    class PriceStep(val value: BigDecimal) {
        val text: String
            get() = value.stripTrailingZeros().toPlainString()
    }

    fun toTicks(price: Double): Long = priceToTicks(price)

    /** Decimals of a price of the symbol (the same at every price). */
    fun getPrecision(price: BigDecimal): Byte = precision

    fun getPrecision(price: Double): Byte = precision

    /** The test objects' name for [formatValue] (a bar's volume). */
    fun formatVolume(volume: Double): String = formatValue(volume)

    /** The tick group a price of the symbol is formatted by: the first of its variable ticks, else its tick size. */
    val variableTickGroup: VariableTickGroupBean?
        get() = defaultTickGroup

    val pricePrecision: Int
        get() = precision.toInt()

    /** An offset of [ticks] ticks in price. */
    fun getOffsetInPrice(ticks: BigDecimal): BigDecimal = fromTicks(ticks)

    fun ticksToOffset(ticks: BigDecimal): BigDecimal = getOffsetInPrice(ticks)

    /** The symbol's instrument and its current quote, under the names the margin info reads. */
    val instrumentInfo: Instrument
        get() = instrument
    val lastQuote: Quote
        get() = quote

    /** The current account's rules restrict the symbol's instrument group. */
    fun isRestricted(): Boolean =
        ServerApi.INSTANCE.repositoryManager.accountRepository.currentAccount?.rules?.isRestricted(instrument.groupId) == true

    /** Short selling is on for the symbol unless the current account's risk plan forbids short positions. */
    val tradingInfo: TradingInfo
        get() = TradingInfo(riskPlanEntry?.isShortPositionsAllowed ?: true)

    class TradingInfo(val isShortSellingEnabled: Boolean)

    /** Trading on the symbol is on: its route runs and it is no demo entry ([isActive]). */
    fun isTradingEnabled(): Boolean = isActive

    /** Decimals of the symbol's prices (its precision), as the order confirmations format offsets in points. */
    val digits: Int
        get() = precision.toInt()

    /** An offset of [ticks] ticks in points, i.e. in price. */
    fun toPoints(ticks: BigDecimal): BigDecimal = getOffsetInPrice(ticks)

    /** The symbol's name already names its currency (or it has none), so a confirmation adds none. */
    fun isCurrencyIncluded(): Boolean = currencyPair.isEmpty() || name.contains(currencyPair)

    /** The current bid and ask (null while unknown): an order priced beyond them is aggressive. */
    val priceRange: PriceRange
        get() = PriceRange(quote.bid.takeUnless { it.isNaN() }, quote.ask.takeUnless { it.isNaN() })

    class PriceRange(val minPrice: Double?, val maxPrice: Double?)

    override fun toString(): String = name

    companion object {
        /** Java callers' form of formatPrice with defaults: mask bit 2 leaves grouping off, bit 4 keeps trailing zeros. */
        @JvmStatic
        fun `formatPrice$default`(symbolInfo: SymbolInfo, price: Double, grouped: Boolean, trimZeros: Boolean, mask: Int, marker: Any?): String =
            symbolInfo.formatPrice(price, mask and 2 == 0 && grouped, mask and 4 == 0 && trimZeros)
    }
}

/** Which times in force a route allows for each order type. */
class TifRules(val availability: Array<BooleanArray>)
