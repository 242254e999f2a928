/*
 * Represents a trading order on top of MarketOperation, adding identifiers, fill amounts, status,
 * links to a position or another order, and type-specific prices such as price2 and a trailing
 * offset. The isX checks read the inherited order type as a number: 1 market, 2 limit, 3 stop, 4
 * stop limit, 5 trailing stop and 100 mutual market. The stop-loss and trailing calculations
 * convert prices to ticks through the symbol info and read the current ask or bid from its quote.
 * They return null when the symbol info, quote or a price is missing. Several setters are
 * alternate names that write the same fields, such as validity and time in force both setting
 * executionType, and the trigger price being price2.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.utils.Consts;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.ObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/** Торговый ордер по инструменту. */
public class Order extends MarketOperation {
  private Long masterID;
  private boolean autotradeOrder;
  private String clientOrderID;
  private int validity;
  private Long signalID;
  /**
   * Defaults to true, and getBoundToStr reads boundToOrderID only while this is false.
   */
  private boolean activated = true;
  private BigDecimal filledAmount = BigDecimal.ZERO;
  private BigDecimal lastAmount = BigDecimal.ZERO;
  /**
   * A value of -1 means no bound order, and getBoundToStr treats any value of 0 or below as no
   * link.
   */
  private long boundToOrderID = -1;
  /**
   * A value of -1 means no position, and the same 0-or-below rule applies in getBoundToStr.
   */
  private long positionID = -1;
  /**
   * Starts at 1 and is also read and written as validity and time in force.
   */
  private int executionType = 1;
  private int status;
  private boolean base;
  private boolean filled;
  private boolean open;
  private double initMargin;
  private String createdBy = "";
  /**
   * Both dates default to the moment the object is built, so an unset expiry equals the creation
   * time.
   */
  private Date expireAtDate = new Date();
  private Date timestamp = new Date();
  private String modifiedBy;
  private boolean createdByBroker;
  private int operationID;
  private BigDecimal price2;
  private BigDecimal trailingOffset;
  private BigDecimal trailingStopPrice;
  private String comment;

  public Order(SymbolID symbolID) {
    super(symbolID);
  }

  /**
   * Copies the given order. Date and BigDecimal fields are shared with the source, not cloned.
   * masterID, autotradeOrder, clientOrderID and signalID are not copied and keep their defaults.
   */
  public Order(Order order) {
    this(order.getSymbolID());
    // The inherited state is taken through copyFrom before the Order-only fields below, which
    // overwrite nothing of it except the ID set next.
    super.copyFrom((MarketOperation)order);
    this.modifiedBy = order.modifiedBy;
    this.createdByBroker = order.createdByBroker;
    this.operationID = order.operationID;
    this.setID(order.getID());
    this.filledAmount = order.filledAmount;
    this.lastAmount = order.lastAmount;
    this.price2 = order.price2;
    this.boundToOrderID = order.boundToOrderID;
    this.comment = order.comment;
    this.positionID = order.positionID;
    this.executionType = order.executionType;
    this.status = order.status;
    this.base = order.base;
    this.filled = order.filled;
    this.open = order.open;
    this.initMargin = order.initMargin;
    this.createdBy = order.createdBy;
    this.expireAtDate = order.expireAtDate;
    this.timestamp = order.timestamp;
    this.trailingOffset = order.trailingOffset;
    this.trailingStopPrice = order.trailingStopPrice;
    this.activated = order.activated;
  }

  /**
   * When the stop-loss type is not PRICE, the stored stop-loss value already is an offset and is
   * returned as is. Otherwise the result is the distance in ticks between the order price and the
   * stop-loss price. For example, if priceToTicks maps 1.1000 to 11000 and 1.0950 to 10950, the
   * result is |11000 − 10950| = 50.
   */
  @Override
  public BigDecimal getSLOffset() {
    if (getSLPriceType() != PriceOffsetType.PRICE) {
      return getSLPrice();
    }
    BigDecimal basePrice = getSLPrice();
    if (basePrice == null) {
      return null;
    }
    // Without symbol info both tick values are null, so the method falls through to return null.
    BigDecimal currentPrice = getSymbolInfo() != null ? getSymbolInfo().priceToTicks(getPrice()) : null;
    BigDecimal offsetPrice = getSymbolInfo() != null ? getSymbolInfo().priceToTicks(basePrice) : null;
    if (currentPrice != null && offsetPrice != null) {
      return currentPrice.subtract(offsetPrice).abs();
    }
    return null;
  }

  public Long getMasterID() {
    return this.masterID;
  }

  public boolean getCreatedByBroker() {
    return this.createdByBroker;
  }

  public int getOperationID() {
    return this.operationID;
  }

  public boolean isActivated() {
    return this.activated;
  }

  public boolean isAutotradeOrder() {
    return this.autotradeOrder;
  }

  public String getClientOrderID() {
    return this.clientOrderID;
  }

  public BigDecimal getFilledAmount() {
    return this.filledAmount;
  }

  public BigDecimal getLastAmount() {
    return this.lastAmount;
  }

  public BigDecimal getPrice2() {
    return this.price2;
  }

  public long getBoundToOrderID() {
    return this.boundToOrderID;
  }

  public String getComment() {
    return this.comment;
  }

  /** The market depth's names: the position id, the filled amount and the route's id. */
  /** The order's id, as the orders screen reads it. */
  public long getOrderID() {
    return getID();
  }

  public long getPositionId() {
    return this.positionID;
  }

  /**
   * Returns the same field as getFilledAmount.
   */
  public BigDecimal getFilled() {
    return this.filledAmount;
  }

  public int getRouteId() {
    // Returns -1 when the order has no route.
    return getRoute() != null ? getRoute().getRouteID() : -1;
  }

  public long getPositionID() {
    return this.positionID;
  }

  public int getExecutionType() {
    return this.executionType;
  }

  public int getStatus() {
    return this.status;
  }

  public boolean isBase() {
    return this.base;
  }

  public boolean isFilled() {
    return this.filled;
  }

  /** The order's status (1 to 4: filled, cancelled, rejected...) takes no more changes, as the trading checks refuse them. */
  public boolean isLocked() {
    return this.status >= 1 && this.status <= 4;
  }

  public double getInitMargin() {
    return this.initMargin;
  }

  public String getCreatedBy() {
    return this.createdBy;
  }

  public void setMasterID(Long masterID) {
    this.masterID = masterID;
  }

  public void setCreatedByBroker(boolean createdByBroker) {
    this.createdByBroker = createdByBroker;
  }

  /**
   * Returns true as soon as any editable order parameter differs: quantity, leverage, price,
   * price2, trailing offset, type, execution type, expiry, stop-loss, take-profit and stop-limit
   * prices, or stop-loss type. IDs, status, fills and comment are not compared. The argument must
   * not be null, because its getters are called directly.
   */
  public boolean orderIsNotEqual(Order order) {
    return !ObjectUtils.areEqual(order.getQuantity(), getQuantity())
        || !ObjectUtils.areEqual(order.getLeverage(), getLeverage())
        || !ObjectUtils.areEqual(order.getPrice(), getPrice())
        || !ObjectUtils.areEqual(order.price2, this.price2)
        || !ObjectUtils.areEqual(order.trailingOffset, this.trailingOffset)
        || order.getOrderType() != getOrderType()
        || order.executionType != this.executionType
        || !Objects.equals(order.expireAtDate, this.expireAtDate)
        || !ObjectUtils.areEqual(order.getSLPrice(), getSLPrice())
        || !ObjectUtils.areEqual(order.getTPPrice(), getTPPrice())
        || !ObjectUtils.areEqual(order.getSLLimitPrice(), getSLLimitPrice())
        || order.getSLPriceType() != getSLPriceType();
  }

  public Date getExpireAtDate() {
    return this.expireAtDate;
  }

  public Date getTimestamp() {
    return this.timestamp;
  }

  public BigDecimal getTrailingOffset() {
    return this.trailingOffset;
  }

  public BigDecimal getTrailingStopPrice() {
    return this.trailingStopPrice;
  }

  public Long getSignalID() {
    return this.signalID;
  }

  /**
   * Only trailing-stop orders (type 5) are recomputed, and a null result from
   * getPriceFromTrailingOffset replaces any earlier stored price.
   */
  public void updatePriceForTrailingStop() {
    if (isTralingStop()) {
      this.trailingStopPrice = getPriceFromTrailingOffset();
    }
  }

  /** Номер связанного ордера или позиции, либо "-", если связи нет. */
  public String getBoundToStr() {
    // An inactive order with boundToOrderID 42 shows "42". An active order, or an inactive one
    // with no bound order, shows its positionID if positive, such as "7", and otherwise "-".
    long bound = !this.activated && this.boundToOrderID > 0 ? this.boundToOrderID : this.positionID > 0 ? this.positionID : -1;
    return bound > 0L ? String.valueOf(bound) : "-";
  }

  /**
   * Gives a price only for type 5 with a non-negative offset. A buy (side 0) adds the offset ticks
   * to the ask. Any other side uses the bid with the offset negated, so a bid of 1.2000 with
   * offset 30 calls addTicksToPrice(1.2000, -30).
   */
  public BigDecimal getPriceFromTrailingOffset() {
    BigDecimal offset = this.trailingOffset;
    if (getSymbolInfo() != null
        && getOrderType() == 5
        && offset != null
        && offset.compareTo(BigDecimal.ZERO) >= 0) {
      // Stays NaN if the quote is missing before the validity check below.
      double quotePrice = Double.NaN;
      if (getSide() == 0) {
        if (getSymbolInfo() != null && getSymbolInfo().getQuote() != null) {
          quotePrice = getSymbolInfo().getQuote().getAsk();
        }
      } else {
        if (getSymbolInfo() != null && getSymbolInfo().getQuote() != null) {
          quotePrice = getSymbolInfo().getQuote().getBid();
        }
        // для продажи смещение откладывается в обратную сторону
        offset = offset.multiply(Consts.INSTANCE.getNEGATIVE_ONE());
      }
      if (DoubleUtils.isValid(quotePrice)) {
        // new BigDecimal(double) keeps the double's exact binary value, so 1.1 arrives as
        // 1.100000000000000088817841970012523…, not as 1.1.
        BigDecimal bigQuotePrice = new BigDecimal(quotePrice);
        return getSymbolInfo() != null ? getSymbolInfo().addTicksToPrice(bigQuotePrice, offset) : null;
      }
      return null;
    }
    return null;
  }

  /**
   * Measures in ticks how far the order price is from the current ask (side 0) or bid (other
   * sides), without checking the order type. It falls back to the stored trailingOffset when there
   * is no symbol info or no valid quote price, and returns null when tick conversion gives null.
   */
  public BigDecimal getCalculatedTrailingOffsetInTicks() {
    if (getSymbolInfo() != null) {
      double quotePrice = Double.NaN;
      if (getSide() == 0) {
        if (getSymbolInfo() != null && getSymbolInfo().getQuote() != null) {
          quotePrice = getSymbolInfo().getQuote().getAsk();
        }
      } else {
        if (getSymbolInfo() != null && getSymbolInfo().getQuote() != null) {
          quotePrice = getSymbolInfo().getQuote().getBid();
        }
      }
      if (DoubleUtils.isValid(quotePrice)) {
        BigDecimal quoteValue = getSymbolInfo() != null ? getSymbolInfo().priceToTicks(new BigDecimal(quotePrice)) : null;
        BigDecimal offset = getSymbolInfo() != null ? getSymbolInfo().priceToTicks(this.getPrice()) : null;
        if (quoteValue != null && offset != null) {
          return quoteValue.subtract(offset).abs();
        }
        return null;
      }
      return this.trailingOffset;
    }
    return this.trailingOffset;
  }

  public boolean isMarket() {
    return getOrderType() == 1;
  }

  public boolean isStop() {
    return getOrderType() == 3;
  }

  public boolean isStopLimit() {
    return getOrderType() == 4;
  }

  public boolean isMutualMarket() {
    return getOrderType() == 100;
  }

  public boolean isTralingStop() {
    return getOrderType() == 5;
  }

  /**
   * Same check as isTralingStop, under the correctly spelled name.
   */
  public boolean isTrailingStop() {
    return isTralingStop();
  }

  public boolean isLimit() {
    return getOrderType() == 2;
  }

  public void setInitMargin(double initMargin) {
    this.initMargin = initMargin;
  }

  public void setSignalID(Long signalID) {
    this.signalID = signalID;
  }

  public void setClientOrderID(String clientOrderID) {
    this.clientOrderID = clientOrderID;
  }

  public void setExpireAtDate(Date expireAtDate) {
    this.expireAtDate = expireAtDate;
  }

  public void setActivated(boolean activated) {
    this.activated = activated;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setAutotradeOrder(boolean autotradeOrder) {
    this.autotradeOrder = autotradeOrder;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setBase(boolean base) {
    this.base = base;
  }

  public void setBoundToOrderID(long boundToOrderID) {
    this.boundToOrderID = boundToOrderID;
  }

  public void setFilled(boolean filled) {
    this.filled = filled;
  }

  public void setOperationID(int operationID) {
    this.operationID = operationID;
  }

  public void setPositionID(long positionID) {
    this.positionID = positionID;
  }

  public void setExecutionType(int executionType) {
    this.executionType = executionType;
  }

  public void setFilledAmount(BigDecimal filledAmount) {
    this.filledAmount = filledAmount;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setLastAmount(BigDecimal lastAmount) {
    this.lastAmount = lastAmount;
  }

  /** The time in force: the execution type, as the order confirmation reads it. */
  public int getValidity() {
    return executionType;
  }

  /**
   * Writes executionType, so setValidity, setTimeInForce and setExecutionType all change the same
   * value.
   */
  public void setValidity(int validity) {
    this.executionType = validity;
  }

  public void setPrice2(BigDecimal price2) {
    this.price2 = price2;
  }

  public void setTrailingOffset(BigDecimal trailingOffset) {
    this.trailingOffset = trailingOffset;
  }

  // The trading idea screen's names of the order's fields: its signal's priority, trade type and
  // price type, and the quantity, price, stop loss and take profit under their longer names.
  private int priority;
  private int tradeType;
  private int assetID;
  private PriceOffsetType priceType;

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setTradeType(int tradeType) {
    this.tradeType = tradeType;
  }

  public void setAssetID(int assetID) {
    this.assetID = assetID;
  }

  /** The chart tools' names of the stop loss: its price, offset and limit price. */
  public BigDecimal getPriceValue() {
    // Reads the stop-loss price, while setPriceValue below writes the order's own price.
    return getSLPrice();
  }

  public void setStopValue(BigDecimal value) {
    setSLPrice(value);
  }

  public BigDecimal getOffsetValue() {
    // Goes through getSLOffset, so the result depends on the stop-loss type as described there.
    return getSLOffset();
  }

  public void setLimitPrice(BigDecimal price) {
    setSLLimitPrice(price);
  }

  public PriceOffsetType getPriceType() {
    return priceType;
  }

  /** The signal's price type; anything but a PriceOffsetType leaves none. */
  public void setPriceType(Object priceType) {
    // Keeps the signal's type apart from the stop-loss type, which setStopLossType sets.
    this.priceType = priceType instanceof PriceOffsetType ? (PriceOffsetType) priceType : null;
  }

  public void setPriceValue(BigDecimal price) {
    setPrice(price);
  }

  public void setVolume(BigDecimal volume) {
    setQuantity(volume);
  }

  public void setTakeProfitPrice(BigDecimal price) {
    setTPPrice(price);
  }

  public void setStopLossPrice(BigDecimal price) {
    setSLPrice(price);
  }

  public void setStopLossLimitPrice(BigDecimal price) {
    setSLLimitPrice(price);
  }

  public void setStopLossType(Object type) {
    // Any argument that is not a PriceOffsetType, including null, clears the stop-loss type.
    setSLPriceType(type instanceof PriceOffsetType ? (PriceOffsetType) type : null);
  }

  public void setTrailingStopPrice(BigDecimal trailingStopPrice) {
    this.trailingStopPrice = trailingStopPrice;
  }

  /** Route name the order is placed under, as a closing order takes it from its position. */
  private String routeName;

  public String getRouteName() {
    return routeName;
  }

  public void setRouteName(String routeName) {
    this.routeName = routeName;
  }

  /** The position an inactive (stop loss or take profit) order is bound to: its boundTo id. */
  public long getBoundPositionId() {
    // Returns the same field as getBoundToOrderID.
    return boundToOrderID;
  }

  public void setPositionId(long positionId) {
    setPositionID(positionId);
  }

  /** The time in force (= validity). */
  public void setTimeInForce(int timeInForce) {
    setValidity(timeInForce);
  }

  /** The stop price of a stop limit order (= price2). */
  public BigDecimal getTriggerPrice() {
    return price2;
  }

  public void setTriggerPrice(BigDecimal triggerPrice) {
    this.price2 = triggerPrice;
  }
}
