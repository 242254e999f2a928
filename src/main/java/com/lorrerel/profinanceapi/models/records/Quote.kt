/*
 * Holds one symbol's live market snapshot: the bid, ask and last price, daily open/high/low per
 * side, volumes, venues, and auction and trading state. Most numeric fields start as NaN or -1
 * until written. The bid, ask and last price setters record which way each moved against the value
 * before. calculateChange, also reached through onUpdated, derives change and percent from the
 * last price against the settlement price. The PriceStrHolder fields wrap lambdas that read the
 * current prices, and the string properties show "-" for missing values. clone copies every field,
 * then rebuilds the holders so they read the copy.
 */
package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.profinanceapi.utils.extensions.isValid
import com.lorrerel.profinanceapi.utils.extensions.roundToDigits

/**
 * super.clone copies fields shallowly, so a clone shares the same SymbolInfo instance.
 */
class Quote(val symbol: SymbolInfo) : Cloneable {

    /** The symbol the quote is of (= symbol). */
    val symbolInfo: SymbolInfo
        get() = symbol
    /** The last trade price (= lastPrice). */
    val last: Double
        get() = lastPrice

    /**
     * Stays -1 until a quote time is written; quoteTime reads and writes this same field.
     */
    var date: Long = -1
    var tradeDate: Long = 0
    var isCorrectLastPrice = false
    var subId: Short = -1
    var subIdDate: Long = -1
    var high = Double.NaN
    var low = Double.NaN
    var open = Double.NaN
    var highAsk = Double.NaN
    var openInterest: Long = -1
    var volumeTotal = Double.NaN
    var referencePrice = Double.NaN
    var prevClose = Double.NaN
    /**
     * -1 means no tick has been counted yet; incrementTicks turns it into 0 before adding, so the
     * first price gives 1.
     */
    @Volatile
    var ticks: Long = -1
    var askDirection: Int? = null
        get() = field
    var bidDirection: Int? = null
        get() = field
    var lastDirection: Int? = null
        get() = field
    var tradeSize = Double.NaN
    var tradePrice = Double.NaN
    var askSize = Double.NaN
    var bidSize = Double.NaN
    var lastSize = Double.NaN

    // A new value updates the direction: 1 up, -1 down, unchanged when equal, null when either is NaN
    var lastPrice = Double.NaN
        set(value) {
            // Example: old 10.0 and new 10.5 gives 1, then 10.5 again keeps 1, and a NaN on either
            // side gives null. `or` evaluates both sides.
            lastDirection = if (value.isNaN() or field.isNaN()) null
            else if (value > field) 1
            else if (value < field) -1
            else lastDirection
            // The field is written only after the comparison, so the direction is measured against
            // the previous value.
            field = value
        }
    var ask = Double.NaN
        set(value) {
            // The same rule as lastPrice: 1 on a rise, -1 on a fall, the old direction when equal,
            // and null when either value is NaN.
            askDirection = if (value.isNaN() or field.isNaN()) null
            else if (value > field) 1
            else if (value < field) -1
            else askDirection
            field = value
        }
    /**
     * The lambda reads bid each time it is called, so the holder follows later writes. Only clone
     * replaces the holder, which is why the setter is private.
     */
    var bidStr = PriceStrHolder { this.bid }
        private set
    var askStr = PriceStrHolder { this.ask }
        private set
    var lastPriceStr = PriceStrHolder { this.lastPrice }
        private set
    // The list rows' names of the bid, ask and last price texts.
    val bidPriceHolder get() = bidStr
    val askPriceHolder get() = askStr
    val lastPriceHolder get() = lastPriceStr
    var fiftyTwoWHStr = PriceStrHolder { this.fiftyTwoWH }
    var fiftyTwoWLStr = PriceStrHolder { this.fiftyTwoWL }
    var highStr = PriceStrHolder { this.high }
    var lowStr = PriceStrHolder { this.low }
    var openStr = PriceStrHolder { this.open }
    var settlementPriceStr = PriceStrHolder { this.settlementPrice }
    var prevCloseStr = PriceStrHolder { this.prevClose }
    var prevDaySettlementPriceStr = PriceStrHolder { this.prevDaySettementPrice }

    var bid = Double.NaN
        set(value) {
            // The same rule as lastPrice, applied to the bid.
            bidDirection = if (value.isNaN() or field.isNaN()) null
            else if (value > field) 1
            else if (value < field) -1
            else bidDirection
            field = value
        }

    var change = Double.NaN
    var changeInPercent = Double.NaN
        set(value) {
            // NaN bypasses roundToDigits and stays NaN. Any other value is rounded to 2 digits
            // before it is stored.
            field = if (value.isNaN())
                Double.NaN
            else roundToDigits(value, 2)
        }
    var fiftyTwoWH = Double.NaN
    var fiftyTwoWL = Double.NaN
    var highBid = Double.NaN
    var highTrade = Double.NaN
    var settlementPrice = Double.NaN
    var realAsk: Double = Double.NaN
    var realBid: Double = Double.NaN
    var venueAsk: String? = null
    var venueBid: String? = null
    var venueTrade: String? = null
    var offExchangeValue: Double = Double.NaN
    var offExchangeVolume: Double = Double.NaN
    var tradedValue: Double = Double.NaN
    var remainingQty: Double = Double.NaN
    var remainingQtySide: Int = -1
    var lowAsk = Double.NaN
    var lowBid = Double.NaN
    var lowTrade = Double.NaN
    var openAsk = Double.NaN
    var openBid = Double.NaN
    var openTrade = Double.NaN
    var prevCloseAsk = Double.NaN
    var prevCloseBid = Double.NaN
    var prevCloseTrade = Double.NaN
    var auctionEndTime: String? = null
    var indicativeAuctionPrice = Double.NaN
    var prevDaySettementPrice = Double.NaN
    /** The symbol's swap, as an option on it reads its underlier's (PaperPosition); NaN while unknown. */
    var swap = Double.NaN

    // The quote updater's names of the fields above, and what only it writes.
    var askOpen: Double get() = openAsk; set(v) { openAsk = v }
    var askHigh: Double get() = highAsk; set(v) { highAsk = v }
    var askLow: Double get() = lowAsk; set(v) { lowAsk = v }
    var bidOpen: Double get() = openBid; set(v) { openBid = v }
    var bidHigh: Double get() = highBid; set(v) { highBid = v }
    var bidLow: Double get() = lowBid; set(v) { lowBid = v }
    var tradeOpen: Double get() = openTrade; set(v) { openTrade = v }
    var tradeHigh: Double get() = highTrade; set(v) { highTrade = v }
    var tradeLow: Double get() = lowTrade; set(v) { lowTrade = v }
    var previousClose: Double get() = prevClose; set(v) { prevClose = v }
    var previousSettlementPrice: Double get() = prevDaySettementPrice; set(v) { prevDaySettementPrice = v }
    var volume: Double get() = volumeTotal; set(v) { volumeTotal = v }
    var tradeTurnover: Double get() = tradedValue; set(v) { tradedValue = v }
    var auctionPrice: Double get() = indicativeAuctionPrice; set(v) { indicativeAuctionPrice = v }
    var bidSource: String? get() = venueBid; set(v) { venueBid = v }
    var askSource: String? get() = venueAsk; set(v) { venueAsk = v }
    var quoteTime: Long get() = date; set(v) { date = v }
    var tradeTime: Long get() = tradeDate; set(v) { tradeDate = v }
    /** The last price is a traded one: level 1 quotes no longer set it from the bid, ask or mid. */
    var isTradeReceived: Boolean get() = isCorrectLastPrice; set(v) { isCorrectLastPrice = v }
    var askClose = Double.NaN
    var bidClose = Double.NaN
    var tradeClose = Double.NaN
    var close = Double.NaN
    var spreadedBid = Double.NaN
    var spreadedAsk = Double.NaN
    var tradeAveragePrice = Double.NaN
    var lowLimitPrice = Double.NaN
    var highLimitPrice = Double.NaN
    var auctionVolume = Double.NaN
    var auctionStatus: Int = -1
    var tradingStatus: Short = -1
    var tradingDay: Long = -1
    var updateTime: Long = -1

    /** A price of the chart's side came in: one more tick. */
    fun onNewPrice() = incrementTicks()

    /** All fields of a message are written: the change follows the new last price. */
    fun onUpdated() = calculateChange()

    // Volumes are formatted with up to 8 digits after the point
    val volumeTotalStr: String
        get() = if (volumeTotal.isValid()) FormatUtil.formatNumber(volumeTotal, 8, false) else "-"
    /**
     * Tests change rather than changeInPercent. calculateChange always sets the two together, both
     * valid or both NaN.
     */
    val changePercentStr: String
        get() = if (!change.isNaN()) "${FormatUtil.formatNumber(changeInPercent, 2, 2, false)}%" else "-"
    val offExchangeValueStr: String
        get() {
            if (offExchangeValue.isNaN()) return "-"
            // Reads the global server precision on every call, so a change in settings shows on
            // the next read.
            val serverPrecision = ServerApi.repositoryManager.settings.precision
            return FormatUtil.formatNumber(offExchangeValue, serverPrecision, serverPrecision, false)
        }
    val tradedValueStr: String
        get() {
            if (tradedValue.isNaN()) return "-"
            val serverPrecision = ServerApi.repositoryManager.settings.precision
            return FormatUtil.formatNumber(tradedValue, serverPrecision, serverPrecision, false)
        }
    val offExchangeVolumeStr: String
        get() = if (offExchangeVolume.isNaN()) "-" else FormatUtil.formatNumber(offExchangeVolume, 8, 0, false)

    /**
     * Picks which stored price stands for "current" for the given bar type.
     */
    fun currentPriceByBarType(barType: EQuoteBarType): Double {
        return when (barType) {
            EQuoteBarType.ASK -> ask
            EQuoteBarType.BID -> bid
            // Midpoint: ask 10.2 and bid 10.0 give 10.1. A NaN on either side makes the result
            // NaN.
            EQuoteBarType.ASK_BID -> (ask + bid) / 2
            EQuoteBarType.TRADE -> lastPrice
        }
    }

    /**
     * The bar type comes from the symbol's instrument, so different instruments can track bid,
     * ask, mid or trade.
     */
    val currentPrice: Double
        get() = currentPriceByBarType(symbol.instrument.quoteBarType)

    fun incrementTicks() {
        // Example: a fresh quote goes from -1 to 0, then to 1. Later calls just add 1.
        if (ticks == -1L) ticks = 0
        ticks++
    }

    fun calculateChange() {
        // Both inputs must pass isValid, or the else branch clears both results to NaN.
        if (lastPrice.isValid() && settlementPrice.isValid()) {
            change = lastPrice - settlementPrice
            // Example: last 105 and settlement 100 give change 5 and percent 5.0. A settlement of
            // 0 gives 0.0 instead of dividing by zero.
            changeInPercent = if (settlementPrice != 0.0)
                change * 100 / settlementPrice
            else 0.0
        } else {
            change = Double.NaN
            changeInPercent = Double.NaN
        }
    }

    fun getChangeStr(precision: Int): String {
        return if (!change.isNaN()) {
            // The change goes through correctNumber before formatting. The same precision is
            // passed for both digit arguments.
            val correctChangeNumber = FormatUtil.correctNumber(change)
            FormatUtil.formatNumber(correctChangeNumber, precision, precision, false)
        } else "-"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Quote {
        // After super.clone, the holder fields still point at lambdas that captured the original
        // object.
        val copy = super.clone() as Quote
        // Rebuilding each holder around `copy` makes the clone's strings show its own prices.
        // Without this, they would follow the original's later updates.
        copy.bidStr = PriceStrHolder { copy.bid }
        copy.askStr = PriceStrHolder { copy.ask }
        copy.lastPriceStr = PriceStrHolder { copy.lastPrice }
        copy.fiftyTwoWHStr = PriceStrHolder { copy.fiftyTwoWH }
        copy.fiftyTwoWLStr = PriceStrHolder { copy.fiftyTwoWL }
        copy.highStr = PriceStrHolder { copy.high }
        copy.lowStr = PriceStrHolder { copy.low }
        copy.openStr = PriceStrHolder { copy.open }
        copy.settlementPriceStr = PriceStrHolder { copy.settlementPrice }
        copy.prevCloseStr = PriceStrHolder { copy.prevClose }
        copy.prevDaySettlementPriceStr = PriceStrHolder { copy.prevDaySettementPrice }
        return copy
    }
}
