package com.lorrerel.di;

import android.content.Context;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;

import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.marketOperation.orderModify.OrderModifyPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/marketOperation/marketOperationFull/orderModify/OrderModifyPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class OrderModifyPresenterFactory extends m<OrderModifyPresenter> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, OrderModifyPresenter> {
    public static final OrderModifyPresenterFactory instance = new OrderModifyPresenterFactory();

    OrderModifyPresenterFactory() {
        super(2);
    }

    @Override // c.g.a.m
    public final OrderModifyPresenter a(org.koin.a.j.a_2 scope, org.koin.a.g.a_2 params) {
        l.b(scope, "$receiver");
        l.b(params, "it");
        Context context = org.koin.android.b.b.b_2.a(scope);
        org.koin.a.h.a_2 qualifier = null;
        c.g.a.a_2 parametersProvider = null;
        return new OrderModifyPresenter(context, (PrepareOrderFields) scope.b(v.a(PrepareOrderFields.class), qualifier, parametersProvider), (OrderPresenter) scope.b(v.a(OrderPresenter.class), qualifier, parametersProvider));
    }
}
