package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.enummap.OptionsMasterChartPresenter;
import com.lorrerel.view.main.optionMaster.options.OptionsMasterPresenter;

import java.util.List;

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class OptionsMasterModuleDef extends m implements c.g.a.b_2 {
    public static final OptionsMasterModuleDef INSTANCE = new OptionsMasterModuleDef();

    OptionsMasterModuleDef() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        defineDefinitions((org.koin.b.b_2) obj);
        return y.a;
    }

    public final void defineDefinitions(org.koin.b.b_2 scopeDsl) {
        l.b(scopeDsl, "$receiver");
        c.g.a.m presenterDefinition = OptionsMasterPresenterDef.INSTANCE;
        org.koin.a.h.a_2 qualifier = null;
        org.koin.a.b.d definitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 scopeDefinition = scopeDsl.a();
        f options = new f(false, false);
        List secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(OptionsMasterPresenter.class), qualifier, presenterDefinition, org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
        c.g.a.m chartPresenterDefinition = OptionsMasterChartPresenterDef.INSTANCE;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(OptionsMasterChartPresenter.class), qualifier, chartPresenterDefinition, org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
    }
}
