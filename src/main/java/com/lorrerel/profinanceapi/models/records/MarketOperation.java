package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.math.BigDecimal;
import java.util.Date;

/**
 * What an order and a position share: the symbol and account they are on, the side, quantity and
 * price, and the stop loss and take profit attached to them.
 */
public class MarketOperation {
    /** Side value of a buy; SIDE_SELL is the other side. */
    public static final int SIDE_BUY = 0;
    public static final int SIDE_SELL = 1;

    private final SymbolID symbolID;
    private long id = -1;
    private Account account;
    private SymbolInfo symbolInfo;
    private RouteMessage route;
    private int side = SIDE_BUY;
    private int orderType;
    private ProductType productType = ProductType.GENERAL;
    private BigDecimal price = BigDecimal.ZERO;
    private BigDecimal quantity = BigDecimal.ZERO;
    private Integer leverage;
    private Date date = new Date();
    private BigDecimal slPrice;
    private BigDecimal slLimitPrice;
    private BigDecimal tpPrice;
    private PriceOffsetType slPriceType = PriceOffsetType.PRICE;
    private PriceOffsetType tpPriceType = PriceOffsetType.PRICE;
    private long slOrderID = -1;
    private long tpOrderID = -1;
    private double currentPrice = Double.NaN;
    private int priceDirection;
    private int accountId = -1;
    private int panelId;
    private BigDecimal disclosedAmount = BigDecimal.ZERO;

    private int placeToClose;

    public MarketOperation(SymbolID symbolID) {
        this.symbolID = symbolID;
    }

    /** Takes every shared value of the other operation except its symbol id, which is fixed. */
    public final void copyFrom(MarketOperation other) {
        this.id = other.id;
        this.account = other.account;
        this.symbolInfo = other.symbolInfo;
        this.route = other.route;
        this.side = other.side;
        this.orderType = other.orderType;
        this.productType = other.productType;
        this.price = other.price;
        this.quantity = other.quantity;
        this.leverage = other.leverage;
        this.date = other.date;
        this.slPrice = other.slPrice;
        this.slLimitPrice = other.slLimitPrice;
        this.tpPrice = other.tpPrice;
        this.slPriceType = other.slPriceType;
        this.tpPriceType = other.tpPriceType;
        this.slOrderID = other.slOrderID;
        this.tpOrderID = other.tpOrderID;
        this.currentPrice = other.currentPrice;
        this.priceDirection = other.priceDirection;
        this.accountId = other.accountId;
        this.panelId = other.panelId;
        this.disclosedAmount = other.disclosedAmount;
        this.placeToClose = other.placeToClose;
    }

    public final SymbolID getSymbolID() {
        return symbolID;
    }

    public final long getID() {
        return id;
    }

    public final void setID(long id) {
        this.id = id;
    }

    public final Account getAccount() {
        return account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    /** The account's id, or the id set alone (-1 when none) while no account is set. */
    public final int getAccountId() {
        return account != null ? account.getAccountId() : accountId;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /** The panel (screen) the operation was entered on. */
    public final int getPanelId() {
        return panelId;
    }

    public final void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public final SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public final void setSymbolInfo(SymbolInfo symbolInfo) {
        this.symbolInfo = symbolInfo;
    }

    public final RouteMessage getRoute() {
        return route;
    }

    public final void setRoute(RouteMessage route) {
        this.route = route;
    }

    public final int getSide() {
        return side;
    }

    public final void setSide(int side) {
        this.side = side;
    }

    /** The side under the order form's other name (the side getBeginPrice takes its price by). */
    public final int getPrecision() {
        return side;
    }

    public final void setPrecision(int side) {
        this.side = side;
    }

    public final boolean isBuy() {
        return side == SIDE_BUY;
    }

    public final boolean isSell() {
        return side == SIDE_SELL;
    }

    public final int getOrderType() {
        return orderType;
    }

    public final void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public final ProductType getProductType() {
        return productType;
    }

    public final void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public final BigDecimal getPrice() {
        return price;
    }

    public final void setPrice(BigDecimal price) {
        this.price = price;
    }

    public final BigDecimal getQuantity() {
        return quantity;
    }

    public final void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public final Integer getLeverage() {
        return leverage;
    }

    public final void setLeverage(Integer leverage) {
        this.leverage = leverage;
    }

    public final Date getDate() {
        return date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    /** The symbol (its instrument on the route), as the margin info reads it. */
    public final SymbolInfo getInstrument() {
        return symbolInfo;
    }

    /** The screen a close or cancel of the operation was asked from (its caller's code). */
    public final int getPlaceToClose() {
        return placeToClose;
    }

    public final void setPlaceToClose(int placeToClose) {
        this.placeToClose = placeToClose;
    }

    // The stop loss / take profit under the names the order confirmations read them by.
    public final BigDecimal getStopLoss() {
        return slPrice;
    }

    public final PriceOffsetType getStopLossType() {
        return slPriceType;
    }

    public final BigDecimal getStopLimitPrice() {
        return slLimitPrice;
    }

    /** The chart tools' names: the symbol, the order type and the account id its amounts are checked by. */
    public final SymbolInfo getSymbol() {
        return getSymbolInfo();
    }

    public final int getType() {
        return getOrderType();
    }

    public final int getTypeId() {
        return getAccountId();
    }

    /** The chart tools' names: the stop loss's price type and price. */
    public PriceOffsetType getPriceType() {
        return slPriceType;
    }

    public final BigDecimal getStopPrice() {
        return slPrice;
    }

    public final BigDecimal getTakeProfit() {
        return tpPrice;
    }

    public final PriceOffsetType getTakeProfitType() {
        return tpPriceType;
    }

    /** The side (0 buy, 1 sell), as the confirmations name the operation. */
    public final int getOperation() {
        return side;
    }

    public final int getAccountID() {
        return getAccountId();
    }

    public final BigDecimal getSLPrice() {
        return slPrice;
    }

    public final void setSLPrice(BigDecimal slPrice) {
        this.slPrice = slPrice;
    }

    /** How far the stop loss is from the price; zero while there is no stop loss. */
    public BigDecimal getSLOffset() {
        return slPrice == null || price == null ? BigDecimal.ZERO : price.subtract(slPrice).abs();
    }

    public final BigDecimal getSLLimitPrice() {
        return slLimitPrice;
    }

    public final void setSLLimitPrice(BigDecimal slLimitPrice) {
        this.slLimitPrice = slLimitPrice;
    }

    public final BigDecimal getTPPrice() {
        return tpPrice;
    }

    public final void setTPPrice(BigDecimal tpPrice) {
        this.tpPrice = tpPrice;
    }

    /** How far the take profit is from the price; zero while there is no take profit. */
    public BigDecimal getTPOffset() {
        return tpPrice == null || price == null ? BigDecimal.ZERO : price.subtract(tpPrice).abs();
    }

    public final PriceOffsetType getSLPriceType() {
        return slPriceType;
    }

    public final void setSLPriceType(PriceOffsetType slPriceType) {
        this.slPriceType = slPriceType;
    }

    public final PriceOffsetType getTPPriceType() {
        return tpPriceType;
    }

    public final void setTPPriceType(PriceOffsetType tpPriceType) {
        this.tpPriceType = tpPriceType;
    }

    public final long getSLOrderID() {
        return slOrderID;
    }

    public final void setSLOrderID(long slOrderID) {
        this.slOrderID = slOrderID;
    }

    public final long getTPOrderID() {
        return tpOrderID;
    }

    public final void setTPOrderID(long tpOrderID) {
        this.tpOrderID = tpOrderID;
    }

    /** The price the operation is valued at now (NaN while unknown); see TradePosition.setupCurrentPrice. */
    public final double getCurrentPrice() {
        return currentPrice;
    }

    public final void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /** Direction of the last move of the current price: 1 up, -1 down, 0 unknown. */
    public final int getPriceDirection() {
        return priceDirection;
    }

    public final void setPriceDirection(int priceDirection) {
        this.priceDirection = priceDirection;
    }

    /** The quantity, as the close dialogs name it. */
    public final BigDecimal getAmount() {
        return quantity;
    }

    public final void setAmount(BigDecimal amount) {
        this.quantity = amount;
    }

    /** The part of the quantity shown to the market (iceberg orders); zero shows all. */
    public final BigDecimal getDisclosedAmount() {
        return disclosedAmount;
    }

    public final void setDisclosedAmount(BigDecimal disclosedAmount) {
        this.disclosedAmount = disclosedAmount;
    }

    /** A buy (long) operation; the same as isBuy. */
    public final boolean isLong() {
        return isBuy();
    }
}
