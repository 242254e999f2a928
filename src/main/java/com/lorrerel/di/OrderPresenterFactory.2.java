package com.lorrerel.di;

import android.content.Context;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;

import com.lorrerel.utils.ClosePositionAndOrder;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2={"<anonymous>", "Lcom/lorrerel/view/main/marketOperation/OrderPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class OrderPresenterFactory extends m<OrderPresenter> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, OrderPresenter> {
    public static final OrderPresenterFactory INSTANCE = new OrderPresenterFactory();

    OrderPresenterFactory() {
        super(2);
    }

    @Override
    public final OrderPresenter a(org.koin.a.j.a_2 receiver, org.koin.a.g.a_2 parameters) {
        l.b(receiver, "$receiver");
        l.b(parameters, "it");
        Context context = org.koin.android.b.b.b_2.a(receiver);
        return new OrderPresenter(context, (ClosePositionAndOrder) receiver.b(v.a(ClosePositionAndOrder.class), (org.koin.a.h.a_2) null, (c.g.a.a_2) null));
    }
}
