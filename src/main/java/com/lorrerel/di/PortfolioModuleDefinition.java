package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.MainActivity;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/core/module/Module;", "invoke"})
final class PortfolioModuleDefinition extends m implements c.g.a.b_2 {
    public static final PortfolioModuleDefinition instance = new PortfolioModuleDefinition();

    PortfolioModuleDefinition() {
        super(1);
    }

    // Declares the portfolio scope bound to MainActivity.
    public final void defineModule(org.koin.core.module.Module receiver) {
        l.b(receiver, "$receiver");
        receiver.a((org.koin.a.h.a_2) new org.koin.a.h.d(v.a(MainActivity.class)), (c.g.a.b_2) PortfolioScopeDefinition.instance);
    }

    @Override
    public Object invoke(Object p) {
        defineModule((org.koin.core.module.Module) p);
        return y.a;
    }
}
