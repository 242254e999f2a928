package com.lorrerel.core.test.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.google.gson.annotations.SerializedName;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.records.Order;

import java.math.BigDecimal;

@Metadata(mv = {1, 1, 15}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b)\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0016\u0010\u0005\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0016\u0010\t\u001a\u00020\n8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0016\u0010\r\u001a\u00020\u000e8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0018\u0010\u0011\u001a\u0004\u0018\u00010\u00128\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u0016\u0010\u0015\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\bR\u0016\u0010\u0017\u001a\u00020\u00128\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0014R\u0016\u0010\u0019\u001a\u00020\u001a8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u0016\u0010\u001d\u001a\u00020\n8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\fR\u0016\u0010\u001f\u001a\u00020\u000e8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u0010R\u0016\u0010!\u001a\u00020\u001a8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\u001cR\u0016\u0010\"\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\bR\u0016\u0010$\u001a\u00020\u000e8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\u0010R\u0016\u0010&\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\bR\u0016\u0010(\u001a\u00020\n8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\fR\u0016\u0010*\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010\bR\u0016\u0010,\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\bR\u0016\u0010.\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b/\u00100R\u0016\u00101\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b2\u00100R\u0018\u00103\u001a\u0004\u0018\u00010\n8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b4\u0010\fR\u0016\u00105\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b6\u00100R\u0016\u00107\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b8\u00100R\u0016\u00109\u001a\u00020\u000e8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b:\u0010\u0010R\u0016\u0010;\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b<\u00100R\u0016\u0010=\u001a\u00020\u000e8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b>\u0010\u0010R\u0016\u0010?\u001a\u00020\u00018\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b@\u00100R\u0016\u0010A\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\bB\u0010\b\u00a8\u0006C", d2 = {"Lcom/lorrerel/core/models/test/data/OrderTestObject;", "", "order", "Lcom/lorrerel/profinanceapi/models/records/Order;", "(Lcom/lorrerel/profinanceapi/models/records/Order;)V", "accountID", "", "getAccountID", "()I", "amount", "Ljava/math/BigDecimal;", "getAmount", "()Ljava/math/BigDecimal;", "boundToOrderID", "", "getBoundToOrderID", "()J", "clientOrderID", "", "getClientOrderID", "()Ljava/lang/String;", "clientPanelID", "getClientPanelID", "comment", "getComment", "createdByBroker", "", "getCreatedByBroker", "()Z", "disclosedAmount", "getDisclosedAmount", "expireAtDate", "getExpireAtDate", "isOpen", "operationType", "getOperationType", "orderID", "getOrderID", "orderType", "getOrderType", "price", "getPrice", "productType", "getProductType", "routeId", "getRouteId", "signalID", "getSignalID", "()Ljava/lang/Object;", "slPriceType", "getSlPriceType", "stopLossPrice", "getStopLossPrice", "stopPrice", "getStopPrice", "takeProfitPrice", "getTakeProfitPrice", "timestamp", "getTimestamp", "tpPriceType", "getTpPriceType", "tradableID", "getTradableID", "trailingOffset", "getTrailingOffset", "validity", "getValidity", "app_ExampleRelease"})
public final class OrderTestData {
    @SerializedName(value="tradableID")
    private final long tradableID;
    @SerializedName(value="routeId")
    private final int routeId;
    @SerializedName(value="stopPrice")
    private final Object stopPrice;
    @SerializedName(value="validity")
    private final int validity;
    @SerializedName(value="expireAtDate")
    private final long expireAtDate;
    @SerializedName(value="isOpen")
    private final boolean isOpen;
    @SerializedName(value="signalID")
    private final Object signalID;
    @SerializedName(value="timestamp")
    private final long timestamp;
    @SerializedName(value="orderID")
    private final long orderID;
    @SerializedName(value="clientOrderID")
    private final String clientOrderID;
    @SerializedName(value="comment")
    private final String comment;
    @SerializedName(value="operationType")
    private final int operationType;
    @SerializedName(value="orderType")
    private final int orderType;
    @SerializedName(value="createdByBroker")
    private final boolean createdByBroker;
    @SerializedName(value="boundToOrderID")
    private final long boundToOrderID;
    @SerializedName(value="price")
    private final BigDecimal price;
    @SerializedName(value="amount")
    private final BigDecimal amount;
    @SerializedName(value="disclosedAmount")
    private final BigDecimal disclosedAmount;
    @SerializedName(value="accountID")
    private final int accountID;
    @SerializedName(value="clientPanelID")
    private final int clientPanelID;
    @SerializedName(value="productType")
    private final int productType;
    @SerializedName(value="stopLossPrice")
    private final BigDecimal stopLossPrice;
    @SerializedName(value="slPriceType")
    private final Object slPriceType;
    @SerializedName(value="takeProfitPrice")
    private final Object takeProfitPrice;
    @SerializedName(value="tpPriceType")
    private final Object tpPriceType;
    @SerializedName(value="trailingOffset")
    private final Object trailingOffset;

    // Optional values that are missing are serialized as empty strings.
    public OrderTestData(Order order) {
        Intrinsics.checkParameterIsNotNull((Object)order, (String)"order");
        this.tradableID = order.getSymbolID().getTradableID();
        this.routeId = order.getSymbolID().getRouteID();
        Object stopPriceValue = order.getPrice2();
        this.stopPrice = stopPriceValue == null ? "" : stopPriceValue;
        this.validity = order.getValidity();
        this.expireAtDate = order.getExpireAtDate().getTime();
        this.isOpen = order.isActivated();
        Object signalValue = order.getSignalID();
        this.signalID = signalValue == null ? "" : signalValue;
        this.timestamp = order.getTimestamp().getTime();
        this.orderID = order.getOrderID();
        this.clientOrderID = order.getClientOrderID();
        this.comment = order.getComment();
        this.operationType = order.getOperation();
        this.orderType = order.getOrderType();
        this.createdByBroker = order.isBase();
        this.boundToOrderID = order.getPositionID();
        this.price = order.getPrice();
        this.amount = order.getAmount();
        this.disclosedAmount = order.getDisclosedAmount();
        this.accountID = order.getAccountID();
        this.clientPanelID = order.getPanelId();
        this.productType = order.getProductType().ordinal();
        this.stopLossPrice = order.getStopLoss();
        PriceOffsetType slType = order.getStopLossType();
        this.slPriceType = slType != null ? Integer.valueOf(slType.ordinal()) : "";
        Object takeProfitValue = order.getTakeProfit();
        this.takeProfitPrice = takeProfitValue == null ? "" : takeProfitValue;
        PriceOffsetType tpType = order.getTakeProfitType();
        this.tpPriceType = tpType != null ? Integer.valueOf(tpType.ordinal()) : "";
        Object trailingOffsetValue = order.getTrailingOffset();
        this.trailingOffset = trailingOffsetValue == null ? "" : trailingOffsetValue;
    }
}
