/*
 * Shows a pending order as a draggable chart line and keeps its attached tools in step with it:
 * the stop loss with its SLL, the modify tool and the limit price tool with its own nested tools.
 * Start-of-move, move, modify-mode and min/max calls on the line are passed on to those sub-tools,
 * so they move and switch together. When editing ends, generateModifyOperation reads the line's
 * and sub-tools' prices into an OrderOperation. modifyAmount and pressClose hand changed or
 * cancelled orders to the TradingToolsRenderer. For types 4 and 100 that are not autotrade orders,
 * the line holds price2 and the limit price tool holds the main price and the SL/TP.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.profinanceapi.models.enums.PriceType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.MarketOperationValidator;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.profinanceapi.utils.Utils;
import com.lorrerel.profinanceapi.utils.math.AmountConverter;
import com.lorrerel.utils.extensions.OrderText;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.Map;

public class OrderToolView extends TradingToolView {

    /**
     * Held directly for pressClose. modifyAmount instead reads the renderer through
     * getRendererRef() and skips the call when that gives null.
     */
    private final TradingToolsRenderer mRenderer;
    private final Drawable leftImage;

    /**
     * The order may be null. The getters below then fall back to order type 1 and side 0, and
     * modify, cancel and close do nothing.
     */
    public OrderToolView(@Nullable MarketOperation order, @NotNull TradingToolsRenderer renderer) {
        super(renderer);
        this.mRenderer = renderer;
        setMainMarketOperation(order);
        leftImage = AppCompatResources.getDrawable(getContext(), R.drawable.ic_trade_tools_order);
    }

    @Override
    public void setStartMovingPrice() {
        super.setStartMovingPrice();
        StopLossToolView stopLossTool = getStopLossTool();
        if (stopLossTool != null) {
            stopLossTool.setStartMovingPrice();
        }
        ModifyToolView modifyTool = getModifyTool();
        if (modifyTool != null) {
            modifyTool.setStartMovingPrice();
        }
        LimitPriceToolView limitPriceTool = getLimitPriceTool();
        if (limitPriceTool != null) {
            limitPriceTool.setStartMovingPrice();
        }
    }

    @Override
    public Drawable getLeftImage() {
        return this.leftImage;
    }

    @Override
    public void findMinMax(@NotNull DoubleRef min, @NotNull DoubleRef max, @NotNull Map<Double, Float> topOffsets, @NotNull Map<Double, Float> bottomOffsets, @NotNull ChartWindow window) {
        // Uses the price being dragged to while a move is in progress, otherwise the fallback
        // price. With neither, min, max and the offset maps stay untouched and no sub-tool is
        // visited.
        Double price;
        if (this.getMovingPrice() != null) {
            price = this.getMovingPrice();
        } else {
            price = this.getFallbackPrice();
        }
        if (price != null) {
            double price_d = price;
            super.findMinMax(min, max, topOffsets, bottomOffsets, window);
            // Sub-tools widen the same min/max and offset maps only when linked, so an unlinked
            // order's SL/TP lines do not stretch the range computed here.
            if (this.isLinked()) {
                StopLossToolView stopLossTool = this.getStopLossTool();
                if (stopLossTool != null) {
                    stopLossTool.findMinMax(min, max, topOffsets, bottomOffsets, window);
                }
                // The SLL tool is reached through the stop loss, so it is skipped whenever there
                // is no stop-loss tool.
                StopLossToolView stopLossTool3 = this.getStopLossTool();
                SLLToolView sllTool;
                if (stopLossTool3 != null && (sllTool = stopLossTool3.getSllOrder()) != null) {
                    sllTool.findMinMax(min, max, topOffsets, bottomOffsets, window);
                }
                ModifyToolView modifyTool = this.getModifyTool();
                if (modifyTool != null) {
                    modifyTool.findMinMax(min, max, topOffsets, bottomOffsets, window);
                }
                LimitPriceToolView limitPriceTool = this.getLimitPriceTool();
                if (limitPriceTool != null) {
                    limitPriceTool.findMinMax(min, max, topOffsets, bottomOffsets, window);
                }
            }
        }
    }

    @Override
    public void moveByDiffPrice(@NotNull BigDecimal diff) {
        // The same difference is applied to the stop loss, modify and limit price tools, keeping
        // their distance to this line fixed. For example, a diff of 0.5 moves an order at 100 and
        // its stop at 98 to 100.5 and 98.5.
        super.moveByDiffPrice(diff);

        StopLossToolView stopLossTool = this.getStopLossTool();
        if (stopLossTool != null) {
            stopLossTool.moveByDiffPrice(diff);
        }
        ModifyToolView modifyTool = this.getModifyTool();
        if (modifyTool != null) {
            modifyTool.moveByDiffPrice(diff);
        }
        LimitPriceToolView limitPriceTool = this.getLimitPriceTool();
        if (limitPriceTool != null) {
            limitPriceTool.moveByDiffPrice(diff);
        }
    }

    @Override
    public int getOrderType() {
        MarketOperation marketOperation = getMainMarketOperation();
        // Falls back to type 1 when no operation is attached.
        return marketOperation != null ? marketOperation.getOrderType() : 1;
    }

    /**
     * Builds the order as it would be after the user's edits. It returns null when there is no
     * OrderOperation, the order has no symbol, or hasChangesFrom finds nothing different from the
     * current order.
     */
    @Override
    public MarketOperation generateModifyOperation() {
        MarketOperation marketOperation = this.getMainMarketOperation();
        OrderOperation orderOperation = (OrderOperation) (!(marketOperation instanceof OrderOperation) ? null : marketOperation);
        SymbolInfo symbolInfo;
        if (orderOperation != null) {
            symbolInfo = orderOperation.getSymbol();
        } else {
            symbolInfo = null;
        }
        if (orderOperation != null && symbolInfo != null) {
            // Tools other than PositionToolView write their edits to a copy, which hasChangesFrom
            // compares with the original at the end.
            OrderOperation orderCopy = new OrderOperation(orderOperation);
            if (this instanceof PositionToolView) {
                orderCopy = orderOperation;
            }
            // The line's order price is preferred; the trigger price is used only when the order
            // price is null. BigDecimal is built from String.valueOf so 1.1 stays 1.1 and not its
            // binary expansion.
            Double price = getOrderPrice();
            if (price == null) {
                price = getTriggerPrice();
            }
            if (price != null) {
                // For types 4 and 100 (not autotrade), this line's price is stored as price2. The
                // main price then comes from the limit price tool.
                if (orderOperation.getOrderType() != 4 && orderOperation.getOrderType() != 100 || orderOperation.isAutotradeOrder()) {
                    double d = price;
                    orderCopy.setPrice(new BigDecimal(String.valueOf(d)));
                } else {
                    double d = price;
                    orderCopy.setPrice2(new BigDecimal(String.valueOf(d)));
                }
            }
            // Here the limit price tool's order price becomes the main price, after the line's own
            // price went to price2 above. If that tool or its price is missing, the copied price
            // is kept.
            if ((orderOperation.getOrderType() == 4 || orderOperation.getOrderType() == 100) && !orderOperation.isAutotradeOrder()) {
                LimitPriceToolView limitPriceTool = this.getLimitPriceTool();
                if (limitPriceTool != null) {
                    Double linkedPrice = limitPriceTool.getOrderPrice();
                    if (linkedPrice != null) {
                        double p = linkedPrice;
                        orderCopy.setPrice(new BigDecimal(String.valueOf(p)));
                    }
                }
            }
            if (orderOperation.getOrderType() == 5) {
                // For type 5, the current trailing offset becomes the initial offset. The line's
                // trigger price becomes the trailing price, or null when no trigger price is set.
                orderCopy.setInitialTrailingOffset(orderCopy.getTrailingOffset());
                Double triggerPrice = this.getTriggerPrice();
                BigDecimal trailingPrice;
                if (triggerPrice != null) {
                    double p = triggerPrice;
                    trailingPrice = new BigDecimal(String.valueOf(p));
                } else {
                    trailingPrice = null;
                }
                orderCopy.setTrailingPrice(trailingPrice);
            }
            // The main price in ticks, taken after the edits above. It is the base from which
            // offset-style SL and TP distances are measured below.
            BigDecimal orderPrice = symbolInfo.toTicks(orderCopy.getPrice());
            // Stays null. It is written as the SL or TP price type when the matching tool is
            // absent, clearing that leg.
            PriceType priceType = null;
            // Keeps the order's own SL/TP price type, else falls back to the session's default.
            PriceType priceType2 = orderOperation.getSlPriceType() != null && orderOperation.getSlPriceType() != PriceType.TR_OFFSET ?
                    orderOperation.getSlPriceType() :
                    (orderOperation.getTpPriceType() != null ?
                            orderOperation.getTpPriceType() :
                            (AppSession.AccountSession.isRuleEnabled(3) ?
                                    PriceType.OFFSET :
                                    PriceType.PRICE));
            StopLossToolView slotool;
            // For types 4 and 100 (not autotrade), the stop loss sits under the limit price
            // tool rather than on this line.
            if (orderOperation.getOrderType() != 4 && orderOperation.getOrderType() != 100 || orderOperation.isAutotradeOrder()) {
                slotool = this.getStopLossTool();
            } else {
                LimitPriceToolView limitPriceTool = this.getLimitPriceTool();
                slotool = limitPriceTool != null ? limitPriceTool.getStopLossTool() : null;
            }
            BigDecimal diff;
            if (slotool != null) {
                Double stopLossPrice = slotool.getTriggerPrice();
                if (stopLossPrice != null) {
                    // A trailing stop-loss tool (type 5) forces TR_OFFSET; any other stop loss
                    // takes the type chosen above.
                    if (slotool.getOrderType() == 5) {
                        orderCopy.setSlPriceType(PriceType.TR_OFFSET);
                    } else {
                        orderCopy.setSlPriceType(priceType2);
                    }
                    double p = stopLossPrice;
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(p));
                    // In PRICE mode, the absolute prices are stored as they are. The SLL price
                    // becomes null when there is no SLL tool or it has no trigger price.
                    if (orderCopy.getSlPriceType() == PriceType.PRICE) {
                        orderCopy.setSlPrice(bigDecimal);
                        SLLToolView sllLocalTool = slotool.getSllOrder();
                        Double sllPrice;
                        if (sllLocalTool != null && (sllPrice = sllLocalTool.getTriggerPrice()) != null) {
                            double p2 = sllPrice;
                            diff = new BigDecimal(String.valueOf(p2));
                        } else {
                            diff = null;
                        }
                        orderCopy.setSllPrice(diff);
                    } else {
                        // In offset mode, the SL becomes a distance in ticks. With the order at
                        // 1000 ticks and the stop at 980, 980 - 1000 = -20, which is stored as 20.
                        BigDecimal bigDecimal2 = symbolInfo.toTicks(bigDecimal);
                        diff = bigDecimal2.subtract(orderPrice);
                        orderCopy.setSlPrice(diff.abs());
                        SLLToolView sllLocalTool = slotool.getSllOrder();
                        Double sllPrice;
                        if (sllLocalTool != null && (sllPrice = sllLocalTool.getTriggerPrice()) != null) {
                            double p2 = sllPrice;
                            BigDecimal bigDecimal3 = symbolInfo.toTicks(new BigDecimal(String.valueOf(p2)));
                            // The SLL distance is measured from the stop, not the order, and keeps
                            // its sign. With the stop at 980 ticks and the SLL at 970, side 1
                            // gives 970 - 980 = -10 and any other side gives 10.
                            if (this.getSide() == 1) {
                                diff = bigDecimal3.subtract(bigDecimal2);
                            } else {
                                diff = bigDecimal2.subtract(bigDecimal3);
                            }
                            orderCopy.setSllPrice(diff);
                        }
                    }
                }
            } else {
                // With no stop-loss tool, the SL price type, the SL price and the SLL price are
                // all cleared.
                orderCopy.setSlPriceType(priceType);
                BigDecimal empty = (BigDecimal) null;
                orderCopy.setSlPrice(empty);
                orderCopy.setSllPrice(empty);
            }

            ModifyToolView localTool;
            // The take profit is taken from the same place as the stop loss: this line, or the
            // limit price tool for types 4 and 100.
            if (orderOperation.getOrderType() != 4 && orderOperation.getOrderType() != 100 || orderOperation.isAutotradeOrder()) {
                localTool = this.getModifyTool();
            } else {
                LimitPriceToolView limitPriceTool = this.getLimitPriceTool();
                localTool = limitPriceTool != null ? limitPriceTool.getModifyTool() : null;
            }
            if (localTool != null) {
                Double takeProfitPrice = localTool.getOrderPrice();
                if (takeProfitPrice != null) {
                    // The TP reuses the SL/TP price type chosen above. In offset mode it is stored
                    // as the absolute tick distance from the order price, e.g. 1030 - 1000 = 30.
                    orderCopy.setTpPriceType(priceType2);
                    double p = takeProfitPrice;
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(p));
                    if (orderCopy.getTpPriceType() == PriceType.PRICE) {
                        orderCopy.setTpPrice(bigDecimal);
                    } else {
                        diff = symbolInfo.toTicks(bigDecimal).subtract(orderPrice);
                        orderCopy.setTpPrice(diff.abs());
                    }
                }
            } else {
                // With no take-profit tool, the TP price type and price are cleared.
                orderCopy.setTpPriceType(priceType);
                BigDecimal empty = (BigDecimal) null;
                orderCopy.setTpPrice(empty);
            }
            if (orderCopy.hasChangesFrom(orderOperation)) {
                return orderCopy;
            }
        }
        return null;
    }

    /**
     * Checks the new amount against the order, then normalizes it for the symbol, hedging mode,
     * type id and product type. It converts the result to lots and sends the changed order to the
     * renderer. Nothing happens when the symbol is missing.
     */
    @Override
    public void modifyAmount(@NotNull BigDecimal amount) {
        SymbolInfo symbol = getSymbol().getSymbol();
        if (symbol != null) {
            MarketOperation marketOperation = getMainMarketOperation();
            if (marketOperation != null) {
                String message = OrderText.getAmountError(marketOperation, amount);
                if (message != null) {
                    // An invalid amount shows the message in an alert and leaves modify mode
                    // without sending anything.
                    DialogManager.INSTANCE.createAlert(new ErrorAlertAction(message));
                    setModify(false);
                    return;
                }
            }

            Utils utils = Utils.INSTANCE;
            boolean isHedging = AppSession.AccountSession.isHedging();
            MarketOperation marketOperation2 = getMainMarketOperation();
            int typeId = marketOperation2 != null ? marketOperation2.getTypeId() : -1;
            MarketOperation marketOperation3 = getMainMarketOperation();
            // Product type falls back to GENERAL when there is no operation or it has none.
            final ProductType productType = marketOperation3 != null && (marketOperation3.getProductType()) != null ?
                    marketOperation3.getProductType() : ProductType.GENERAL;
            BigDecimal amount_func = Utils.normalizeAmount$default(utils, amount, symbol, isHedging, typeId, productType, false, 32, null);

            MarketOperation operation = getMainMarketOperation();
            OrderOperation order = (OrderOperation) (!(operation instanceof OrderOperation) ? null : operation);
            if (order != null) {
                OrderOperation tmpOrder = new OrderOperation(order);
                tmpOrder = !(this instanceof PositionToolView) ?
                        tmpOrder : order;
                tmpOrder.setAmount(AmountConverter.toLots(amount_func, symbol.getLotSize()));
                // The remaining amount is reset to the full new amount in lots.
                tmpOrder.setRemainingAmount(tmpOrder.getAmount());
                // When the reference gives no renderer, the new amount is dropped silently.
                TradingToolsRenderer renderer = (TradingToolsRenderer) getRendererRef().get();
                if (renderer != null) {
                    renderer.modifyOrder(tmpOrder);
                }
            }
        }
    }

    @Override
    public void setModifying(boolean isModify) {
        // The base state changes first, then the sub-tools. Checking isModifying first means
        // setModify is called only on tools not already in the requested state.
        super.setModifying(isModify);
        // Every attached sub-tool whose state differs takes the new modify state.
        StopLossToolView stopLossTool = getStopLossTool();
        if (stopLossTool != null && stopLossTool.isModifying() != isModify) {
            stopLossTool.setModify(isModify);
        }
        StopLossToolView stopLossToolForSll = getStopLossTool();
        SLLToolView sllTool = stopLossToolForSll != null ? stopLossToolForSll.getSllOrder() : null;
        if (sllTool != null && sllTool.isModifying() != isModify) {
            sllTool.setModify(isModify);
        }
        ModifyToolView modifyTool = getModifyTool();
        if (modifyTool != null && modifyTool.isModifying() != isModify) {
            modifyTool.setModify(isModify);
        }
        LimitPriceToolView limitPriceTool = getLimitPriceTool();
        if (limitPriceTool != null && limitPriceTool.isModifying() != isModify) {
            limitPriceTool.setModify(isModify);
        }
        // Tools nested under the limit price tool (SLL, stop loss, take profit) are also
        // switched. Otherwise they would keep the old state.
        LimitPriceToolView linkedForSll = getLimitPriceTool();
        StopLossToolView linkedStopLossForSll = linkedForSll != null ? linkedForSll.getStopLossTool() : null;
        SLLToolView linkedSllTool = linkedStopLossForSll != null ? linkedStopLossForSll.getSllOrder() : null;
        if (linkedSllTool != null && linkedSllTool.isModifying() != isModify) {
            linkedSllTool.setModify(isModify);
        }
        LimitPriceToolView linkedForStopLoss = getLimitPriceTool();
        StopLossToolView linkedStopLossTool = linkedForStopLoss != null ? linkedForStopLoss.getStopLossTool() : null;
        if (linkedStopLossTool != null && linkedStopLossTool.isModifying() != isModify) {
            linkedStopLossTool.setModify(isModify);
        }
        LimitPriceToolView linkedForModify = getLimitPriceTool();
        ModifyToolView linkedModifyTool = linkedForModify != null ? linkedForModify.getModifyTool() : null;
        if (linkedModifyTool != null && linkedModifyTool.isModifying() != isModify) {
            linkedModifyTool.setModify(isModify);
        }
    }

    /**
     * A tool that is still new can never be modified. Otherwise the order, symbol and account must
     * all be present, and MarketOperationValidator decides.
     */
    @Override
    public boolean getAllowModify() {
        MarketOperation marketOperation = getMainMarketOperation();
        OrderOperation order = (OrderOperation) (!(marketOperation instanceof OrderOperation) ? null : marketOperation);
        if (order != null) {
            MarketOperation marketOperation2 = getMainMarketOperation();
            SymbolInfo symbol = marketOperation2 != null ? marketOperation2.getSymbol() : null;
            if (symbol != null) {
                MarketOperation marketOperation3 = getMainMarketOperation();
                Account account = marketOperation3 != null ? marketOperation3.getAccount() : null;
                if (account != null) {
                    if (isNewTool()) {
                        return false;
                    }
                    return MarketOperationValidator.INSTANCE.isAllowModify(order, symbol, account, false, order.getProductType(), false);
                }
            }
        }
        return false;
    }

    /**
     * Matches generateModifyOperation: for types 4 and 100 that are not autotrade orders, this
     * line shows price2, and other orders show price. It returns null when that price is missing.
     */
    @Override
    public Double getPrice() {
        MarketOperation operation = this.getMainMarketOperation();
        OrderOperation orderToolView = (OrderOperation) (operation instanceof OrderOperation ? operation : null);
        BigDecimal price;
        if (orderToolView != null && (this.getOrderType() == 4 || this.getOrderType() == 100) && !orderToolView.isAutotradeOrder()) {
            price = orderToolView.getPrice2();
            return price != null ? Double.valueOf(price.doubleValue()) : null;
        }
        operation = this.getMainMarketOperation();
        return operation != null && (price = operation.getPrice()) != null ? Double.valueOf(price.doubleValue()) : null;
    }

    /**
     * Side 0 when no operation is attached.
     */
    @Override
    public int getSide() {
        MarketOperation marketOperation = getMainMarketOperation();
        return marketOperation != null ? marketOperation.getSide() : 0;
    }

    @NotNull
    public final TradingToolsRenderer getMRenderer() {
        return this.mRenderer;
    }

    /**
     * The default description comes from getDescriptionTextWithAmount. Otherwise the text is the
     * order amount times the symbol's lot size, formatted for the symbol; for example, 2 lots of
     * 100 give 200.
     */
    @Override
    @NotNull
    public String descriptionText() {
        String text;
        if (this.isDefaultDescription()) {
            text = this.getDescriptionTextWithAmount();
        } else {
            MarketOperation marketOperation = this.getMainMarketOperation();
            BigDecimal amount;
            BigDecimal totalAmount;
            if (marketOperation != null && (amount = marketOperation.getAmount()) != null) {
                MarketOperation marketOperation2 = this.getMainMarketOperation();
                SymbolInfo symbol;
                BigDecimal lotSize;
                if (marketOperation2 != null && (symbol = marketOperation2.getSymbol()) != null) {
                    lotSize = symbol.getLotSize();
                } else {
                    lotSize = null;
                }
                totalAmount = lotSize != null ? amount.multiply(lotSize) : null;
            } else {
                totalAmount = null;
            }
            MarketOperation marketOperation3 = this.getMainMarketOperation();
            text = NumberFormatter.formatAmount(totalAmount, marketOperation3 != null ? marketOperation3.getSymbol() : null);
            // A null from the formatter becomes an empty string, so the method never returns null.
            if (text == null) {
                text = "";
            }
        }
        return text;
    }

    /**
     * Unlike getAllowModify, new tools are not excluded. The order, symbol and account must be
     * present, and the validator decides.
     */
    @Override
    public boolean getAllowCancel() {
        MarketOperation marketOperation = getMainMarketOperation();
        OrderOperation order = (OrderOperation) (!(marketOperation instanceof OrderOperation) ? null : marketOperation);
        if (order != null) {
            MarketOperation marketOperation2 = getMainMarketOperation();
            SymbolInfo symbol = marketOperation2 != null ? marketOperation2.getSymbol() : null;
            if (symbol != null) {
                MarketOperation marketOperation3 = getMainMarketOperation();
                Account account = marketOperation3 != null ? marketOperation3.getAccount() : null;
                if (account != null) {
                    return MarketOperationValidator.INSTANCE.isAllowCancel(order, symbol, account, false);
                }
            }
        }
        return false;
    }

    /**
     * Close on an order line means cancel. Only OrderOperation instances are sent to the
     * renderer's cancelOrder, and other operations are ignored.
     */
    @Override
    public void pressClose() {
        MarketOperation marketOperation = getMainMarketOperation();
        OrderOperation operation = (OrderOperation) (!(marketOperation instanceof OrderOperation) ? null : marketOperation);
        if (operation != null) {
            getMRenderer().cancelOrder(operation);
        }
    }
}
