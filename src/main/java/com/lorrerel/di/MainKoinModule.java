package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.MainActivity;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2={"<anonymous>", "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainKoinModule extends m implements c.g.a.b_2 {
    public static final MainKoinModule INSTANCE = new MainKoinModule();

    MainKoinModule() {
        super(1);
    }

    public final void registerDefinitions(org.koin.a.f.a_2 receiver) {
        l.b(receiver, "$receiver");
        receiver.a((org.koin.a.h.a_2) new org.koin.a.h.d(v.a(MainActivity.class)), (c.g.a.b_2) DependencyModule.INSTANCE);
        receiver.a((org.koin.a.h.a_2) org.koin.a.h.b_2.a("OPTION_MASTER"), (c.g.a.b_2) OptionsMasterModuleDef.INSTANCE);
        receiver.a((org.koin.a.h.a_2) org.koin.a.h.b_2.a("PRODUCTS"), (c.g.a.b_2) ProductsModule.instance);
        receiver.a((org.koin.a.h.a_2) org.koin.a.h.b_2.a("MARKET_OPERATION_ORDER_MODIFY"), (c.g.a.b_2) OrderModule.instance);
        receiver.a((org.koin.a.h.a_2) org.koin.a.h.b_2.a("MARKET_OPERATION_POSITION_MODIFY"), (c.g.a.b_2) PositionModule.instance);
        receiver.a((org.koin.a.h.a_2) org.koin.a.h.b_2.a("MARKET_OPERATION_ORDER_ENTRY"), (c.g.a.b_2) OrderEntryScopeModule.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj) {
        registerDefinitions((org.koin.a.f.a_2) obj);
        return y.a;
    }
}
