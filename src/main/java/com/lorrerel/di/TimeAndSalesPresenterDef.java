package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.timeAndSales.TimeAndSalesPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/timeAndSales/TimeAndSalesPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class TimeAndSalesPresenterDef extends m<TimeAndSalesPresenter> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, TimeAndSalesPresenter> {
    public static final TimeAndSalesPresenterDef INSTANCE = new TimeAndSalesPresenterDef();

    TimeAndSalesPresenterDef() {
        super(2);
    }

    @Override
    public final TimeAndSalesPresenter a(org.koin.a.j.a_2 scope, org.koin.a.g.a_2 parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        org.koin.a.h.a_2 qualifier = null;
        c.g.a.a_2 parametersDefinition = null;
        return new TimeAndSalesPresenter((MainRouter) scope.b(v.a(MainRouter.class), qualifier, parametersDefinition));
    }
}
