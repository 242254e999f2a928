/*
 * Models one trading position: the figures the server reports for it, its prices, and its optional
 * stop-loss and take-profit orders. The SL/TP prices and the order objects are kept in step both
 * ways. fillSLTPOrdersFromPrices builds orders from the stored prices through buildOrder, and the
 * order setters read the prices, price types and IDs back from whatever order is set. The current
 * price is picked from the quote by generateCurrentPrice, stored by setupCurrentPrice, and then
 * used by updatePriceForTrailingStop and getSLTrailingOffset.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.CorporateActionType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.PriceFeedType;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.sessions.DayPeriod;
import com.lorrerel.profinanceapi.pfix.group.TradeSessionPeriodGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage;
import com.lorrerel.profinanceapi.utils.PriceFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

/**
 * The SL and TP price, limit price, price type and order ID are read and written through accessors
 * such as getSLPrice and setTPOrderID; this class keeps those values consistent with stopLossOrder
 * and takeProfitOrder.
 */
public class TradePosition extends MarketOperation {

    private double openCrossPrice;
    /**
     * This field, exposure, exposureValueServCurr, grossPnL, grossPnLServCurr, openPrice and
     * positionValueAccCurr start as NaN in both constructors; the other double figures start at
     * the Java default of 0.0.
     */
    private double commission;

    private double closePrice;
    /**
     * A trailing stop's offset, measured in ticks: updatePriceForTrailingStop adds it to or
     * subtracts it from the current price converted with toTicks.
     */
    private BigDecimal slTrailingOffset;
    /**
     * The trailing stop's price, converted back from ticks with fromTicks, so it is in price
     * units, not ticks.
     */
    private BigDecimal slTrailingPrice;

    private double exposure;

    private double exposureValueServCurr;

    private double grossPnL;

    private double grossPnLServCurr;

    private double holdMargin;

    private double netPnL;

    private double netPnLServCurr;

    private double openPrice;

    private double swap;

    private double stockValueAccCurr;

    private Double pnlTicks;

    private Double slValue;

    private double positionValueAccCurr;
    private double positionValueServCurr;

    private long positionID;
    /**
     * -1 means the position has no parent; isSubPosition and isSuperPosition both treat -1 and a
     * value equal to positionID as a top-level position.
     */
    private long superPositionID;

    /**
     * Returned by reference from getSubPositionsDictionary, so callers change this instance's map
     * directly.
     */
    private HashMap<Long, TradePosition> subPositionsDictionary = new HashMap<>();

    private OptionExerciseStatus optionExerciseStatus = OptionExerciseStatus.EMPTY;
    private CorporateActionType corporateActionsType = CorporateActionType.NONE;

    /**
     * Written in this class only through setStopLossOrder, which also rewrites the SL price fields
     * and the SL order ID to match.
     */
    private OrderOperation stopLossOrder;

    private OrderOperation takeProfitOrder;

    /**
     * A new position has no parent (-1), an empty sub-position map, EMPTY exercise status and NONE
     * corporate action.
     */
    public TradePosition(SymbolID symbolID) {
        super(symbolID);
        this.commission = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.exposure = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.exposureValueServCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.grossPnL = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.grossPnLServCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.openPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.positionValueAccCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.superPositionID = -1;
        this.subPositionsDictionary = new HashMap<>();
        this.optionExerciseStatus = OptionExerciseStatus.EMPTY;
        this.corporateActionsType = CorporateActionType.NONE;
    }

    /**
     * Builds a copy of transfer. The same defaults are set first, so any value the code below does
     * not copy keeps its default.
     */
    public TradePosition(TradePosition transfer) {
        super(transfer.getSymbolID());
        this.commission = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.exposure = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.exposureValueServCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.grossPnL = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.grossPnLServCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.openPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.positionValueAccCurr = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        this.superPositionID = -1;
        this.subPositionsDictionary = new HashMap<>();
        this.optionExerciseStatus = OptionExerciseStatus.EMPTY;
        this.corporateActionsType = CorporateActionType.NONE;

        // copyFrom runs before the field copies below, so these assignments win wherever the two
        // write the same value.
        copyFrom(transfer);

        this.commission = transfer.commission;
        this.closePrice = transfer.closePrice;
        this.exposure = transfer.exposure;
        this.exposureValueServCurr = transfer.exposureValueServCurr;
        this.grossPnL = transfer.grossPnL;
        this.grossPnLServCurr = transfer.grossPnLServCurr;
        this.holdMargin = transfer.holdMargin;
        this.netPnL = transfer.netPnL;
        this.netPnLServCurr = transfer.netPnLServCurr;
        this.openPrice = transfer.openPrice;
        this.swap = transfer.swap;
        this.stockValueAccCurr = transfer.stockValueAccCurr;
        this.pnlTicks = transfer.pnlTicks;
        this.slValue = transfer.slValue;
        this.positionValueAccCurr = transfer.positionValueAccCurr;
        this.positionValueServCurr = transfer.positionValueServCurr;
        this.positionID = transfer.positionID;
        // Going through the setters rederives the SL/TP price fields and order IDs from the
        // orders. The order objects themselves are shared with transfer, not duplicated.
        setStopLossOrder(transfer.stopLossOrder);
        setTakeProfitOrder(transfer.takeProfitOrder);
        // These are assigned after setStopLossOrder, so they override the trailing values that
        // setStopLossOrder takes from a type 5 order.
        this.slTrailingOffset = transfer.slTrailingOffset;
        this.slTrailingPrice = transfer.slTrailingPrice;
    }

    /**
     * Creates an inactive stop-loss or take-profit order that carries this position's symbol,
     * account, route, quantity, product type and positionID. The order type picks which arguments
     * are used: 2 and 3 take stopPrice as the price, 4 takes stopPrice as the price and limitPrice
     * as the trigger, and 5 takes stopPrice as the trailing offset. The validity comes from the
     * route's time-in-force matrix row for the type.
     */
    private final OrderOperation buildOrder(int type, BigDecimal stopPrice, BigDecimal limitPrice, BigDecimal trailingOffsetPrice) {
        OrderOperation order = new OrderOperation(getSymbolID());
        order.setAccount(getAccount());
        order.setRoute(getRoute());
        order.setQuantity(getQuantity());
        order.setProductType(getProductType());

        // Validity flags the route allows for this order type
        boolean[] allowedValidity = null;
        boolean[][] tifsForOrderTypes = null;
        SymbolInfo symbolInfo = getSymbolInfo();
        if (symbolInfo != null) {
            RouteMessage routeMessage = symbolInfo.getRouteMessage();
            if (routeMessage != null) {
                tifsForOrderTypes = routeMessage.getTifsForOrderTypesMatrix();
                if (tifsForOrderTypes != null) {
                    allowedValidity = tifsForOrderTypes[type];
                }
            }
        }

        // The preference order is validity 2, then 4, then 1, then the first allowed index. With
        // no matrix, no row or an empty row, validity is 1.
        if (allowedValidity != null) {
            if (allowedValidity.length > 0) {
                int predicatedValidity;
                if (!allowedValidity[2]) {
                    if (allowedValidity[4]) {
                        // Validity 4 expires one year from now
                        predicatedValidity = 4;
                        order.setValidity(predicatedValidity);
                        // 31,536,000,000 ms is 365 × 86,400,000 ms, so leap days are not counted.
                        order.setExpirationDate(new Date(System.currentTimeMillis() + 31536000000L));
                    } else if (allowedValidity[1]) {
                        order.setValidity(1);
                    } else {
                        // First allowed validity, or -1 if none is allowed
                        predicatedValidity = -1;
                        // Example: for the row {false, false, false, true, false}, indices 2, 4
                        // and 1 are all false, so the loop picks 3. For an all-false row it leaves
                        // -1.
                        for (int index = 0; index < allowedValidity.length; index++){
                            if (allowedValidity[index]){
                                predicatedValidity = index;
                                break;
                            }
                        }
                        order.setValidity(predicatedValidity);
                    }
                } else {
                    predicatedValidity = 2;
                    order.setValidity(predicatedValidity);
                }
            } else {
                order.setValidity(1);
            }
        } else {
            order.setValidity(1);
        }

        order.setActivated(false);
        order.setOrderType(type);
        // The order side is 1 when isBuy() is true and 0 otherwise.
        order.setSide(isBuy() ? 1 : 0);
        order.setPositionID(positionID);
        // Only types 2 to 5 set a price and an ID. Any other type leaves the order without a price
        // or orderID.
        switch(type) {
            case 2:
                order.setPrice(stopPrice);
                order.setOrderID(getSLOrderID());
                break;
            case 3:
                order.setPrice(stopPrice);
                order.setOrderID(getTPOrderID());
                break;
            // Example: fillSLTPOrdersFromPrices passes the SL limit price as stopPrice and the SL
            // price as limitPrice. The order's price is then the limit and its trigger is the SL
            // price, which setStopLossOrder maps back unchanged.
            case 4:
                order.setPrice(stopPrice);
                order.setTriggerPrice(limitPrice);
                order.setOrderID(getSLOrderID());
                break;
            case 5:
                order.setTrailingOffset(stopPrice);
                order.setOrderID(getSLOrderID());
                if (trailingOffsetPrice != null) order.setTrailingPrice(trailingOffsetPrice);
        }
        return order;
    }

    /**
     * Gives the distance in ticks between the current quote price for this side and price, as an
     * absolute value. Without a current price it falls back to the SL order's trailing offset, and
     * it returns zero with no SL order, no symbol info or no offset.
     */
    private final BigDecimal getSLOffsetForPrice(BigDecimal price) {
        OrderOperation stopLossOrder = this.stopLossOrder;
        BigDecimal offset;
        if (stopLossOrder != null) {
            SymbolInfo sominfo = getSymbolInfo();
            if (sominfo != null) {
                BigDecimal currentPriceInTicks = sominfo.getCurrentPrice(getSide());
                if (currentPriceInTicks != null) {
                    // Example: if toTicks gives 1050 for the current price and 1030 for price, the
                    // offset is |1050 − 1030| = 20 ticks.
                    offset = sominfo.toTicks(currentPriceInTicks).subtract(sominfo.toTicks(price)).abs();
                } else {
                    offset = stopLossOrder.getTrailingOffset();
                    if (offset == null) {
                        offset = BigDecimal.ZERO;
                    }
                }
            } else {
                offset = BigDecimal.ZERO;
            }
        } else {
            offset = BigDecimal.ZERO;
        }
        return offset;
    }

    /**
     * Measures from getPrice() rather than from the live quote. The result is the absolute tick
     * distance, or zero without symbol info.
     */
    private final BigDecimal distanceFromPrice(BigDecimal price) {
        SymbolInfo sominfo = getSymbolInfo();
        return sominfo != null?sominfo.toTicks(getPrice()).subtract(sominfo.toTicks(price)).abs():BigDecimal.ZERO;
    }

    /**
     * The SL order's distance in ticks from the position's own price. getSLTrailingOffset measures
     * from the live quote instead.
     */
    @Override
    public BigDecimal getSLOffset() {
        return this.stopLossOrder != null ? this.distanceFromPrice(this.stopLossOrder.getPrice()) : BigDecimal.ZERO;
    }

    public final double getClosePrice() {
        return this.closePrice;
    }

    public final double getCommission() {
        return this.commission;
    }

    public final double getExposure() {
        return this.exposure;
    }

    public final double getExposureValueServCurr() {
        return this.exposureValueServCurr;
    }

    public final double getGrossPnL() {
        return this.grossPnL;
    }

    public final double getGrossPnLServCurr() {
        return this.grossPnLServCurr;
    }

    public final double getHoldMargin() {
        return this.holdMargin;
    }

    public final double getNetPnL() {
        return this.netPnL;
    }

    public final double getNetPnLServCurr() {
        return this.netPnLServCurr;
    }

    public final double getOpenCrossPrice() {
        return this.openCrossPrice;
    }

    public final double getOpenPrice() {
        return this.openPrice;
    }

    public final double getPositionValueAccCurr() {
        return this.positionValueAccCurr;
    }

    public final double getPositionValueServCurr() {
        return this.positionValueServCurr;
    }

    public final double getStockValueAccCurr() {
        return this.stockValueAccCurr;
    }

    public final long getPositionID() {
        return this.positionID;
    }

    public final long getSuperPositionID() {
        return this.superPositionID;
    }

    public final BigDecimal getSlTrailingOffset() {
        return this.slTrailingOffset;
    }

    /** The chart tools' names: stop loss (its stop and limit) and take profit prices and price types. */
    public final void setSlValue(BigDecimal value) {
        setSLPrice(value);
    }

    /**
     * Writes the SL limit price, which fillSLTPOrdersFromPrices turns into the price of a type 4
     * order; setSlValue writes the SL price, which becomes its trigger.
     */
    public final void setSlPrice(BigDecimal limitPrice) {
        setSLLimitPrice(limitPrice);
    }

    public final void setSlPriceType(PriceOffsetType priceType) {
        setSLPriceType(priceType);
    }

    public final void setTpValue(BigDecimal value) {
        setTPPrice(value);
    }

    public final void setTpPriceType(PriceOffsetType priceType) {
        setTPPriceType(priceType);
    }

    /** The chart tools' names: the stop loss's price type and its price (NaN without one). */
    public final void setPriceType(PriceOffsetType priceType) {
        setSLPriceType(priceType);
    }

    public final double getPriceValue() {
        return getSLPrice() != null ? getSLPrice().doubleValue() : Double.NaN;
    }

    public final BigDecimal getSlTrailingPrice() {
        return this.slTrailingPrice;
    }

    public final void setOptionExerciseStatus(OptionExerciseStatus value) {
        this.optionExerciseStatus = value;
    }

    public final void setCorporateActionsType(CorporateActionType value) {
        this.corporateActionsType = value;
    }

    /**
     * Sets the stop-loss order and rebuilds the SL fields from it. Passing null leaves the SL
     * price, limit price and price type null and the SL order ID at -1.
     */
    public final void setStopLossOrder(OrderOperation value) {
        this.stopLossOrder = value;
        BigDecimal deflVal = (BigDecimal)null;
        this.setSLPrice(deflVal);
        this.setSLLimitPrice(deflVal);
        this.setSLPriceType((PriceOffsetType)null);
        // Clearing first means no SL value from a previous order survives, for example a limit
        // price when the new order is type 2.
        this.setSLOrderID(-1L);
        if(this.stopLossOrder != null) {
            OrderOperation slOrder = this.stopLossOrder;
            Integer orderType = slOrder != null?slOrder.getOrderType():null;
            // Type 4 maps the trigger price to the SL price and the order price to the SL limit
            // price. This is the reverse of what buildOrder stores.
            if(orderType != null && orderType.intValue() == 4) {
                slOrder = this.stopLossOrder;
                this.setSLPrice(slOrder != null?slOrder.getTriggerPrice():null);
                slOrder = this.stopLossOrder;
                this.setSLLimitPrice(slOrder != null?slOrder.getPrice():null);
                this.setSLPriceType(PriceOffsetType.PRICE);
            } else if(orderType != null && orderType.intValue() == 2) {
                slOrder = this.stopLossOrder;
                this.setSLPrice(slOrder != null?slOrder.getPrice():null);
                this.setSLPriceType(PriceOffsetType.PRICE);
            } else if(orderType != null && orderType.intValue() == 5) {
                OrderOperation trailingOrder = this.stopLossOrder;
                this.slTrailingOffset = trailingOrder != null?trailingOrder.getTrailingOffset():null;
                trailingOrder = this.stopLossOrder;
                this.slTrailingPrice = trailingOrder != null?trailingOrder.getTrailingPrice():null;
                this.setSLPriceType(PriceOffsetType.TR_OFFSET);
            }

            slOrder = this.stopLossOrder;
            // The order ID is copied for any non-null order, including types other than 2, 4 and
            // 5, whose SL price type stays null.
            long orderID = slOrder != null?slOrder.getOrderID():-1L;

            this.setSLOrderID(orderID);
        }

    }

    /**
     * Returns true when any of these four values differs from position's: the SL price, the TP
     * price, the SL limit price or the trailing offset. Other fields are not compared.
     */
    public final boolean positionIsNotEqual(TradePosition position) {
        return !PriceFormatter.ObjectUtils.areEqual(position.getSLPrice(), this.getSLPrice()) || !PriceFormatter.ObjectUtils.areEqual(position.getTPPrice(), this.getTPPrice()) || !PriceFormatter.ObjectUtils.areEqual(position.getSLLimitPrice(), this.getSLLimitPrice()) || !PriceFormatter.ObjectUtils.areEqual(position.slTrailingOffset, this.slTrailingOffset);
    }

    public final HashMap<Long, TradePosition> getSubPositionsDictionary() {
        return this.subPositionsDictionary;
    }

    public final OptionExerciseStatus getOptionExerciseStatus() {
        return this.optionExerciseStatus;
    }

    public final CorporateActionType getCorporateActionsType() {
        return this.corporateActionsType;
    }

    public final OrderOperation getStopLossOrder() {
        return this.stopLossOrder;
    }

    public final OrderOperation getTakeProfitOrder() {
        return this.takeProfitOrder;
    }

    /**
     * Recomputes slTrailingPrice from the current price and slTrailingOffset. It does so only when
     * symbol info and an offset exist, the SL price type is TR_OFFSET and the current price is not
     * NaN; otherwise nothing changes.
     */
    public final void updatePriceForTrailingStop() {
        SymbolInfo sominfo = getSymbolInfo();
        if (sominfo != null) {
            BigDecimal offset = this.slTrailingOffset;
            if (offset != null) {
                if (this.slTrailingOffset != null & getSLPriceType() == PriceOffsetType.TR_OFFSET) {
                    // Trailing price lies the offset (in ticks) away from the current price
                    double currentPrice = this.getCurrentPrice();
                    if (Double.isNaN(currentPrice)) return;
                    // String.valueOf gives the double's short decimal form, so BigDecimal does not
                    // carry its full binary expansion into toTicks.
                    BigDecimal bigVal = sominfo.toTicks(new BigDecimal(String.valueOf(currentPrice)));
                    // Example: current price converts to 12345 ticks and the offset is 20. Side 0
                    // gives 12325 ticks and any other side gives 12365, and the result is then
                    // converted back with fromTicks.
                    BigDecimal price = getSide() == 0 ? bigVal.subtract(offset) : bigVal.add(offset);
                    this.slTrailingPrice = sominfo.fromTicks(price);
                }
            }
        }
    }

    /**
     * Rebuilds the stop-loss and take-profit orders from the stored SL/TP prices. Each result goes
     * through setStopLossOrder or setTakeProfitOrder, so the stored prices are then reread from
     * the new orders.
     */
    public final void fillSLTPOrdersFromPrices() {
        OrderOperation order;
        // There is no SL price and no usable trailing stop, so any existing stop-loss order is
        // removed.
        if (this.getSLPrice() == null && (this.slTrailingOffset == null || getSLPriceType() != PriceOffsetType.TR_OFFSET)) {
            order = (OrderOperation)null;
            this.setStopLossOrder(order);
        } else if (getSLPriceType() == PriceOffsetType.TR_OFFSET) {
            // If the type is TR_OFFSET but slTrailingOffset is null, the SL price must be non-null
            // to get here, and the existing stop-loss order is kept unchanged.
            if (slTrailingOffset != null) {
                order = buildOrder(5, slTrailingOffset, null, slTrailingPrice);
                this.setStopLossOrder(order);
            }
        } else {
            // At this point getSLPrice() is non-null, because a null SL price would have taken the
            // first branch. So one of the two builds below always runs.
            BigDecimal stopPrice = this.getSLLimitPrice();
            BigDecimal limitPrice = this.getSLPrice();
            if (stopPrice != null && limitPrice != null) {
                order = this.buildOrder(4, stopPrice, limitPrice, null);
                this.setStopLossOrder(order);
            } else if (limitPrice != null) {
                order = this.buildOrder(2, limitPrice, null, null);
                this.setStopLossOrder(order);
            }
        }

        // A missing TP price removes the take-profit order, which also clears its price type and
        // ID.
        BigDecimal takeProfitPrice = this.getTPPrice();
        if (takeProfitPrice != null) {
            OrderOperation takeProfit = this.buildOrder(3, takeProfitPrice, null, null);
            this.setTakeProfitOrder(takeProfit);
        } else {
            this.setTakeProfitOrder((OrderOperation)null);
        }
    }

    /**
     * Gives the stop-loss distance in ticks from the current quote. An unactivated type 4 order is
     * measured from its trigger price, or gives zero without one; every other order is measured
     * from its price.
     */
    public final BigDecimal getSLTrailingOffset() {
        if (this.stopLossOrder != null) {
            Integer orderType = this.stopLossOrder.getOrderType();

            if(orderType != null && orderType == 4 && !this.stopLossOrder.isActivated()) {
                BigDecimal price = this.stopLossOrder.getTriggerPrice();
                return price != null?this.getSLOffsetForPrice(price): BigDecimal.ZERO;
            } else {
                return this.getSLOffsetForPrice(this.stopLossOrder.getPrice());
            }
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Example: positionID 7 with superPositionID 3 is a sub-position. With superPositionID 7 or -1
     * it is a super position. The two methods always return opposite results.
     */
    public final boolean isSubPosition() {
        return this.superPositionID != -1L && this.positionID != this.superPositionID;
    }

    public final boolean isSuperPosition() {
        return this.superPositionID == -1L || this.positionID == this.superPositionID;
    }

    /**
     * Stores the price and direction chosen by generateCurrentPrice on this position.
     */
    public final void setupCurrentPrice() {
        SymbolIDDecoder priceDirection = this.generateCurrentPrice();
        this.setCurrentPrice(priceDirection.getPrice());
        this.setPriceDirection(priceDirection.getDirection());
    }

    /**
     * Chooses the quote price and direction for this position. Without symbol info it returns NaN
     * and direction 0.
     */
    public final SymbolIDDecoder generateCurrentPrice() {
        SymbolInfo sominfo = getSymbolInfo();
        if(sominfo == null) return new SymbolIDDecoder(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN(), 0);

        double finalPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        Integer finalPriceID = null;
        // Bid/ask is used only for bid/ask feeds, or for bid/ask/trade feeds in the main session; otherwise the last trade
        selectPrice: {
            if (sominfo.getInstrumentSettings().getPriceFeedType() != PriceFeedType.LATEST_BID_ASK.ordinal()) {
                if(sominfo.getInstrumentSettings().getPriceFeedType() != PriceFeedType.LATEST_BID_ASK_TRADE.ordinal()) {
                    finalPriceID = sominfo.getQuote().getLastDirection();
                    finalPrice = sominfo.getQuote().getLast();
                    break selectPrice;
                } else {
                    TradeSessionMessage sesMsg = sominfo.getTradeSession();
                    TradeSessionPeriodGroupBean SC = sesMsg != null?sesMsg.getCurrentTradeSessionPeriod():null;
                    if(SC == null) {
                        finalPriceID = sominfo.getQuote().getLastDirection();
                        finalPrice = sominfo.getQuote().getLast();
                        break selectPrice;
                    } else {
                        sesMsg = sominfo.getTradeSession();
                        if (sesMsg == null) {
                            finalPriceID = sominfo.getQuote().getLastDirection();
                            finalPrice = sominfo.getQuote().getLast();
                            break selectPrice;
                        } else {
                            SC = sesMsg.getCurrentTradeSessionPeriod();
                            // Outside the MAIN day period, or with no current session period, a
                            // bid/ask/trade feed uses the last trade price.
                            if (SC == null || SC.getDayPeriod() != DayPeriod.MAIN.ordinal()) {
                                finalPriceID = sominfo.getQuote().getLastDirection();
                                finalPrice = sominfo.getQuote().getLast();
                                break selectPrice;
                            }
                        }
                    }
                }
            }

            // Side 0 takes the bid and any other side takes the ask.
            if(this.getSide() == 0) {
                finalPriceID = sominfo.getQuote().getBidDirection();
                finalPrice = sominfo.getQuote().getBid();
            } else {
                finalPriceID = sominfo.getQuote().getAskDirection();
                finalPrice = sominfo.getQuote().getAsk();
            }
            // An empty bid or ask, shown as NaN, falls back to the last trade price and its
            // direction.
            if (Double.isNaN(finalPrice)) {
                finalPriceID = sominfo.getQuote().getLastDirection();
                finalPrice = sominfo.getQuote().getLast();
            }
        }

        // A null direction is reported as 0.
        return new SymbolIDDecoder(finalPrice, finalPriceID != null ? finalPriceID.intValue() : 0);
    }

    public final void setBoundToClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * Sets the take-profit order and copies its ID and price, with price type PRICE. Null clears
     * all three, with the ID set to -1.
     */
    public final void setTakeProfitOrder(OrderOperation value) {
        this.takeProfitOrder = value;
        OrderOperation current = this.takeProfitOrder;
        if(current != null) {
            OrderOperation tpOrder = this.takeProfitOrder;
            this.setTPOrderID(tpOrder != null?tpOrder.getOrderID():-1L);
            tpOrder = this.takeProfitOrder;
            this.setTPPrice(tpOrder != null?tpOrder.getPrice():null);
            this.setTPPriceType(PriceOffsetType.PRICE);
        } else {
            this.setTPPrice((BigDecimal)null);
            this.setTPPriceType((PriceOffsetType)null);
            this.setTPOrderID(-1L);
        }

    }

    public final void setCommission(double value) {
        this.commission = value;
    }

    public final void setExposure(double value) {
        this.exposure = value;
    }

    public final void setExposureValueServCurr(double value) {
        this.exposureValueServCurr = value;
    }

    public final void setPositionID(long value) {
        this.positionID = value;
    }

    public final void setGrossPnL(double value) {
        this.grossPnL = value;
    }

    public final void setSuperPositionID(long value) {
        this.superPositionID = value;
    }

    /**
     * Changes only the field. The stop-loss order follows only after fillSLTPOrdersFromPrices
     * runs, and only when the SL price type is TR_OFFSET.
     */
    public final void setSlTrailingOffset(BigDecimal value) {
        this.slTrailingOffset = value;
    }

    public final void setGrossPnLServCurr(double value) {
        this.grossPnLServCurr = value;
    }

    public final void setSlTrailingPrice(BigDecimal value) {
        this.slTrailingPrice = value;
    }

    public final void setHoldMargin(double value) {
        this.holdMargin = value;
    }

    public final void setNetPnL(double value) {
        this.netPnL = value;
    }

    public final void setNetPnLServCurr(double value) {
        this.netPnLServCurr = value;
    }

    public final void setOpenCrossPrice(double value) {
        this.openCrossPrice = value;
    }

    public final void setOpenPrice(double value) {
        this.openPrice = value;
    }

    public final void setPositionValueAccCurr(double value) {
        this.positionValueAccCurr = value;
    }

    public final void setPositionValueServCurr(double value) {
        this.positionValueServCurr = value;
    }

    public final void setStockValueAccCurr(double value) {
        this.stockValueAccCurr = value;
    }

    /** The swaps (rollover charges) the server reports for the position. */
    public final double getSwaps() {
        return this.swap;
    }

    public final void setSwaps(double value) {
        this.swap = value;
    }
}
