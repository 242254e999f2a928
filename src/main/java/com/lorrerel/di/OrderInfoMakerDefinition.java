package com.lorrerel.di;

import com.lorrerel.core.processors.OrderInfoMaker;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "Lcom/lorrerel/core/models/processors/OrderInfoMaker;", "Lorg/koin/core/scope/Scope;", "it",
        "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class OrderInfoMakerDefinition
        extends c.g.b.m<OrderInfoMaker> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, OrderInfoMaker> {
    public static final OrderInfoMakerDefinition instance = new OrderInfoMakerDefinition();

    OrderInfoMakerDefinition() {
        super(2);
    }

    @Override
    public final OrderInfoMaker a(org.koin.a.j.a_2 scope, org.koin.a.g.a_2 parameters) {
        c.g.b.l.b(scope, "$receiver");
        c.g.b.l.b(parameters, "it");
        return new OrderInfoMaker(org.koin.android.b.b.b_2.a(scope));
    }
}
