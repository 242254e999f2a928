package com.lorrerel.utils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.Order;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\rR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/lorrerel/utils/OrderTypeShortName;",
        "", "()V", "limit", "", "manual", "market", "stop", "stopLimitLimit", "stopLimitStop", "trailingStop",
        "getOrderTypeShortNameID", "order", "Lcom/lorrerel/profinanceapi/models/records/Order;",
        "app_ColmexRelease"})
public final class OrderTypeShortName {
    private final int limit = R.string.order_type_short_limit;
    private final int manual = R.string.order_type_short_manual;
    private final int market = R.string.order_type_short_market;
    public static final OrderTypeShortName instance = new OrderTypeShortName();
    private final int stop = R.string.order_type_short_stop;
    private final int stopLimitLimit = R.string.order_type_short_stopLimitLimit;
    private final int stopLimitStop = R.string.order_type_short_stopLimitStop;
    private final int trailingStop = R.string.order_type_short_trailingStop;

    private OrderTypeShortName() {
    }

    public final int getOrderTypeShortNameID(Order orderOperation) {
        Intrinsics.checkParameterIsNotNull(orderOperation, "order");
        if (orderOperation.isMarket()) {
            return this.market;
        }
        if (orderOperation.isStop()) {
            return this.limit;
        }
        if (orderOperation.isLimit()) {
            return this.stop;
        }
        if (orderOperation.isTralingStop()) {
            return this.trailingStop;
        }
        if (orderOperation.isMutualMarket()) {
            return this.stop;
        }
        if (orderOperation.isStopLimit() & orderOperation.isAutotradeOrder()) {
            return this.stopLimitLimit;
        }
        return (orderOperation.isStopLimit() & (!orderOperation.isAutotradeOrder())) ? this.stopLimitStop : this.manual;
    }
}
