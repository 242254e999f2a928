/*
 * Draws and drives the stop-loss line of a chart trading tool, which belongs to a parent order
 * tool and may own a child stop-limit line. Its order type comes from the parent's main market
 * operation and account session settings. Start-price capture, drawing, modifying state and price
 * moves go to the base class first and then to the child line. Pressing the trailing control
 * changes the parent's position or order to a new price mode and sends it to the renderer.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import android.graphics.Canvas
import com.lorrerel.core.managers.session.AppSession.AccountSession
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.OrderOperation
import com.lorrerel.profinanceapi.models.records.TradePosition
import com.lorrerel.profinanceapi.utils.MarketOperationValidator
import com.lorrerel.utils.extensions.OrderText
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer
import java.math.BigDecimal

class StopLossToolView(
        renderer: TradingToolsRenderer,
        parentToolView: OrderToolView,
        marketOperation: MarketOperation? = null
) : ClosingOrderToolView(renderer, parentToolView, marketOperation) {

    /**
     * Set only through addSLLOrderIfAllow, so it is non-null only for type 4 on a non-autotrade
     * order.
     */
    var sllOrder: SLLToolView? = null
        private set

    /**
     * Trailing is offered for any type except 4; with type 4 it needs an active child line or an
     * autotrade order.
     */
    override val allowTrailingStop: Boolean
        get() = orderType != 4
                || sllOrder?.isActive() == true
                || (moa as? Order)?.isAutotradeOrder == true

    override val allowDescription: Boolean
        get() {
            // Returns false early when the parent, its main operation, instrument, product type or
            // account is missing.
            val symbolInfo = parentReference()?.get()?.mainMarketOperation?.getInstrument() ?: return false
            val pt = parentReference()?.get()?.mainMarketOperation?.getProductType() ?: return false
            val acc = parentReference()?.get()?.mainMarketOperation?.let { OrderText.getAccount(it) } ?: return false
            // The account's rules are indexed by the product type's ordinal; no rules means no
            // description.
            val rp = symbolInfo.tradingRulesFor(acc.id)?.get(pt.ordinal)
            return rp != null && !rp.isRestricted() && acc.permissions.isTradingAllowed() &&
                    symbolInfo.isOrderTypeAllowed(5, acc) &&
                    MarketOperationValidator.INSTANCE.isAllowOrderBuySell(symbolInfo, acc, true, pt, false)
        }

    private fun isAllowSSl(): Boolean = orderType == 4 && (moa as? Order)?.isAutotradeOrder != true

    override val leftText: String?
        get() {
            // Checks the order's own type, not the derived orderType, so autotrade text shows only
            // for type-4 autotrade orders.
            return (if ((moa as? Order)?.getOrderType() == 4 && (moa as? Order)?.isAutotradeOrder == true) autotradeLeftText()
            else defaultLeftText())
        }

    override fun setStartMovingPrice() {
        super.setStartMovingPrice()
        sllOrder?.setStartMovingPrice()
    }

    override fun draw(canvas: Canvas, window: ChartWindow?) {
        super.draw(canvas, window)
        // A child created earlier stays attached but is hidden while the derived type is not 4.
        if (orderType == 4) {
            sllOrder?.draw(canvas, window)
        }
    }

    override fun setModifying(isModify: Boolean) {
        super.setModifying(isModify)
        sllOrder?.updateModifying(isModify)
    }

    override fun moveByDiffPrice(diff: BigDecimal) {
        super.moveByDiffPrice(diff)
        sllOrder?.moveByDiffPrice(diff)
    }

    override val orderType: Int
        get() {
            // A trailing-offset price type wins first, so an operation with that type and a
            // stop-limit price still gives 5; with no parent the result is 2.
            parentReference()?.get()?.let { operation ->
                if (operation.mainMarketOperation?.getPriceType() == PriceOffsetType.TR_OFFSET) {
                    return 5
                }
                // Any one condition gives 4, including a main operation with no stop price while
                // stop-limit is enabled.
                if ((AccountSession.isSlLimitEnabled() && isModifying()) ||
                        moa?.getStopLimitPrice() != null ||
                        operation.mainMarketOperation?.getStopLimitPrice() != null ||
                        (operation.mainMarketOperation?.getStopPrice() == null && AccountSession.isSlLimitEnabled())
                ) return 4

            }
            return 2
        }

    fun addSLLOrderIfAllow(value: () -> SLLToolView) {
        // The factory runs only when allowed; each call replaces or clears the previous child.
        sllOrder = if (isAllowSSl()) value() else null
    }

    override fun pressTrailing() {
        val operation = parentReference()?.get()?.mainMarketOperation
        if (operation is TradePosition) {

            // Stop-loss and take-profit orders are rebuilt as new OrderOperation objects before
            // the edits below.
            val clone = TradePosition(operation).apply {
                stopLossOrder?.let { stopLossOrder = OrderOperation(it) }
                takeProfitOrder?.let { takeProfitOrder = OrderOperation(it) }
                val orderType = moa?.getOrderType()
                when {
                    // Types 4 and 2 switch to trailing offset, seeded with the tool's current
                    // price; other types return to an absolute stop-loss price.
                    orderType == 4 || orderType == 2 -> {
                        setSlTrailingOffset(operation.getSLTrailingOffset())
                        setPriceType(PriceOffsetType.TR_OFFSET)
                        slTrailingPrice = currentPrice()?.toString()?.let { BigDecimal(it) }
                    }
                    else -> {
                        setSlValue(operation.getSLPrice())
                        setPriceType(PriceOffsetType.PRICE)
                    }
                }
                // Refreshes the stop-loss and take-profit orders from the prices just set.
                fillSLTPOrdersFromPrices()
            }

            (rendererReference().get() as? TradingToolsRenderer)?.modifyPosition(clone)
        } else if (operation is Order) {

            // While modifying, the live order is edited in place instead of a copy.
            val clone = if (isModifying()) operation else Order(operation)
            // Price modes cycle: non-trailing goes to trailing with the limit cleared, and
            // trailing goes to offset when allowed, otherwise to price.
            if (operation.getPriceType() != PriceOffsetType.TR_OFFSET) {

                clone.setStopValue(operation.getOffsetValue())
                clone.setLimitPrice(null)

                clone.setPriceType(PriceOffsetType.TR_OFFSET)
            } else
                when {
                OrderText.isOffsetAllowed(operation) -> {

                    clone.setStopValue(operation.getOffsetValue())

                    if (AccountSession.isSlLimitEnabled())
                        clone.setLimitPrice(BigDecimal.valueOf(AccountSession.getSlLimitOffset()))

                    clone.setPriceType(PriceOffsetType.OFFSET)
                }
                else -> {

                    clone.setStopValue(operation.getPriceValue())

                    // Buy with stop at 1000 ticks and offset 5 gives limit 1000 - (-5) = 1005
                    // ticks; a sell gives 995. A null stop counts as zero ticks, and toLong drops
                    // any fraction.
                    val quotePrice = clone.getInstrument()?.toTicks(clone.getStopPrice() ?: BigDecimal.ZERO)
                            ?: BigDecimal.ZERO
                    if (AccountSession.isSlLimitEnabled())
                        clone.setLimitPrice(
                                clone.getInstrument()?.fromTicks(BigDecimal.valueOf(quotePrice.toLong() -
                                        if (operation.isBuy()) -AccountSession.getSlLimitOffset()
                                        else AccountSession.getSlLimitOffset()))
                        )

                    clone.setPriceType(PriceOffsetType.PRICE)
                }
            }

            (rendererReference().get() as? TradingToolsRenderer)?.modifyOrder(clone)
        }
    }
}
