package com.lorrerel.view.main.optionMaster.optionChart.greeks

import com.lorrerel.core.managers.session.OptionMasterSettings
import com.lorrerel.core.models.data.ValueWrapper
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.OrderStatus
import com.lorrerel.profinanceapi.models.records.PaperPositionOperation
import com.lorrerel.profinanceapi.utils.OptionPricingUtil
import com.lorrerel.view.main.greeks.DataPoint
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The profit and loss of paper option positions over the underlier's price, priced as the option
 * master prices options (OptionPricingUtil: the implied volatility of the price paid, then the
 * theoretical price at each underlier price and day).
 */
object OptionSeriesCalculator {
    /** Points of a line. */
    private const val POINTS = 101
    /** The prices span at most this share of the centre price on either side of it. */
    private const val RANGE = 0.5
    /**
     * Beyond the legs' strikes the prices span this many standard deviations of the underlier's
     * price by expiry: the lines of today and of later days differ there.
     */
    private const val DEVIATIONS = 2.0

    /**
     * The lines the option chart draws, by its line ids: 0 the timeline, [days] from today; 1
     * today; 2 at the expiry. The prices reach the legs' strikes and [DEVIATIONS] standard
     * deviations beyond them (at most [RANGE]), centred on the underlier's price, or on
     * [params]' strike while that price is unknown (the centre taken is put in [underlierPrice]);
     * null when neither is a price.
     */
    fun calculateSeries(
        days: Int,
        positions: List<PaperPositionOperation>,
        params: OptionSeriesParams,
        underlierPrice: ValueWrapper<Double>
    ): List<OptionDataSeries>? {
        val centre = listOf(underlierPrice.value, params.strike).firstOrNull { it > 0.0 } ?: return null
        underlierPrice.value = centre
        val legs = positions.mapNotNull { leg(it, centre, params.type) }
        val expiry = params.timeToExpiry.takeIf { it > 0 } ?: legs.minOfOrNull { it.expiry } ?: 0
        val span = legs.maxOfOrNull { abs(it.strike - centre) + DEVIATIONS * it.volatility * sqrt(it.expiry / 365.0) * centre }
            ?.takeIf { it > 0.0 && it < RANGE * centre } ?: (RANGE * centre)
        val prices = (0 until POINTS).map { centre - span + 2 * span * it / (POINTS - 1) }
        return listOf(days, 0, expiry).map { elapsed ->
            OptionDataSeries(prices.map { price -> DataPoint(price, legs.sumOf { it.profitAndLoss(price, elapsed) }) })
        }
    }

    private fun leg(position: PaperPositionOperation, spot: Double, type: OptionGreeksType): Leg? {
        val symbol = position.symbolInfo ?: return null
        val isCall = symbol.status == OrderStatus.OPTION_CALL_VANILLA
        val price = position.price.toDouble()
        val rate = position.interestRatePercent
        val iv = OptionPricingUtil.instance.getImpliedVolatility(symbol.timeToExpiry, 0, spot, symbol.strikePrice, rate, price, isCall)
        val volatility = when (type) {
            OptionGreeksType.VOLATILITY_CHANGE -> iv + OptionMasterSettings.volatility / 100
        }
        // the amount is in lots; the option's currency is converted into the position's
        val cross = ServerApi.instance.repositoryManager.crossRatesBox.getCrossRate(position.currency, symbol.currencyPair)
        val units = position.amount.toDouble() * symbol.lotSize.toDouble() / cross
        return Leg(isCall, symbol.strikePrice, symbol.timeToExpiry, price, volatility, rate, if (position.isBuy) units else -units)
    }

    private class Leg(
        val isCall: Boolean,
        val strike: Double,
        val expiry: Int,
        val price: Double,
        val volatility: Double,
        val rate: Double,
        val units: Double
    ) {
        /** The leg's profit at the underlier's [spot], [elapsed] days from today: its value then less its price. */
        fun profitAndLoss(spot: Double, elapsed: Int): Double {
            val value = if (elapsed >= expiry) {
                if (isCall) maxOf(spot - strike, 0.0) else maxOf(strike - spot, 0.0)
            } else {
                OptionPricingUtil.instance.getTheoreticalPrice(isCall, elapsed.toDouble(), spot, strike, expiry, volatility, rate)
            }
            return (value - price) * units
        }
    }
}
