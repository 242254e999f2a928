/*
 * Wraps one Order in an immutable event, fixed once by the constructor.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Order;

public final class OrderActionInnerRefuseEvent {
    private final Order order;

    public OrderActionInnerRefuseEvent(Order order) {
        this.order = order;
    }
}
