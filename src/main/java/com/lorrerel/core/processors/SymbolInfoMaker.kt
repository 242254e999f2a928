package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.utils.CacheContextString
import com.lorrerel.utils.enums.EWLInstrumentType
import java.math.BigDecimal

/**
 * Builds the rows of the symbol info screen from what the symbol's records hold: a title and a
 * value per field, or null for a field the symbol has no value for (the row is left out).
 */
open class SymbolInfoMaker(val context: Context) {
    private val mCacheContextString = CacheContextString(context)
    private var mGroupName: String = ""

    /** Works out, once per shown symbol, what several rows share: the name of its instrument group. */
    fun initSymbolInfo(symbolInfo: SymbolInfo) {
        mGroupName = EWLInstrumentType.values()
            .firstOrNull { it != EWLInstrumentType.ALL && symbolInfo.instrumentType in it.instrumentTypes }
            ?.let { mCacheContextString.getString(it.nameID) } ?: ""
    }

    fun getSymbolInfoData(field: SymbolInfoField, symbolInfo: SymbolInfo): KeyItem? {
        val instrument = symbolInfo.instrument
        return when (field) {
            SymbolInfoField.FULL_SYMBOL_NAME -> row(R.string.si_field_symbol_pF, symbolInfo.fullSymbolName)
            SymbolInfoField.DESCRIPTION -> row(R.string.si_field_description_pF, symbolInfo.description)
            SymbolInfoField.TRADING_EXCHANGE -> row(R.string.si_field_exchange_pF, instrument.exchange)
            SymbolInfoField.INSTRUMENT_TYPE -> row(R.string.si_field_type_pF, mGroupName)
            SymbolInfoField.CONTRACT_MONTH -> row(R.string.si_field_contract_month_pF, symbolInfo.expirationName)
            SymbolInfoField.LAST_TRADE_DATE ->
                row(R.string.si_field_last_trade_date_pF, symbolInfo.expirationDate?.let { DateFormatter.formatDate(it, DateStyle.MEDIUM) })
            SymbolInfoField.STRIKE_PRICE ->
                row(R.string.si_field_strike_price_pF, symbolInfo.strikePrice.takeIf { it > 0 }?.let { symbolInfo.formatPrice(it) })
            SymbolInfoField.ISIN -> row(R.string.si_field_isin_pF, instrument.isin)
            SymbolInfoField.TRADING_BLOCKED -> symbolInfo.tradeSession?.let {
                row(R.string.si_field_trading_blocked_pF, mCacheContextString.getString(if (it.isBlockedTrading) R.string.si_field_yes_pF else R.string.si_field_no_pF))
            }
            SymbolInfoField.QUOTING_CURRENCY -> row(R.string.si_field_currency_pF, instrument.currency)
            SymbolInfoField.MIN_LOT -> row(R.string.si_field_min_lot_pF, amount(instrument.minLot))
            SymbolInfoField.MAX_LOT -> row(R.string.si_field_max_lot_pF, amount(instrument.maxLot))
            SymbolInfoField.LOT_STEP -> row(R.string.si_field_lot_step_pF, amount(symbolInfo.lotStep.toDouble()))
            SymbolInfoField.TICK_SIZE -> row(R.string.si_field_tick_size_pF, amount(symbolInfo.tickSize))
            SymbolInfoField.LOT_SIZE -> row(R.string.si_field_lot_size_pF, amount(symbolInfo.lotSize.toDouble()))
            // the instrument's margins in percent of a position's value: initial (buy, sell) and maintenance, one line each
            SymbolInfoField.MARGIN_INFO -> instrument.takeIf { it.marginBuy > 0 || it.marginSell > 0 }?.let {
                val initial = mCacheContextString.getString(R.string.margin_init_margin)
                SingleKeyItem("$initial (${mCacheContextString.getString(R.string.oe_buy)})\n$initial (${mCacheContextString.getString(R.string.oe_sell)})\n" +
                        mCacheContextString.getString(R.string.margin_maint_margin),
                    listOf(it.marginBuy.toDouble(), it.marginSell.toDouble(), it.maintenanceMargin ?: 0.0).joinToString("\n") { v -> (amount(v) ?: "0") + "%" },
                    0, 0, 0, null, null)
            }
            else -> null
        }
    }

    /** A row with [titleId]'s text, or null when there is no value to show. */
    private fun row(titleId: Int, value: String?): KeyItem? =
        value?.takeIf { it.isNotEmpty() }?.let { SingleKeyItem(mCacheContextString.getString(titleId), it, 0, 0, 0, null, null) }

    /** A positive amount without trailing zeros; null for zero (not set). */
    private fun amount(value: Double): String? =
        value.takeIf { it > 0 }?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }
}
