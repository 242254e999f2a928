package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.portfolioaccount.PortfolioAccountPresenter;
import com.lorrerel.view.main.portfolioManager.growth.PortfolioGrowthPresenter;
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter;
import com.lorrerel.view.main.portfolioManager.metrics.PortfolioMetricsPresenter;
import com.lorrerel.view.main.portfoliometrics.assetlist.PortfolioMetricsAssetsPresenter;
import com.lorrerel.view.main.portfolioManager.metrics.lookup.PortfolioMetricsLookupPresenter;
import com.lorrerel.view.main.portfolioManager.performance.PortfolioPerformancePresenter;
import com.lorrerel.view.main.sortmapping.performance.PortfolioPerformanceChartPresenter;
import com.lorrerel.view.main.portfolioManager.returns.PortfolioReturnsPresenter;
import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartPresenter;

import java.util.List;

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class PortfolioScopeDefinition extends m implements c.g.a.b_2 {
    public static final PortfolioScopeDefinition instance = new PortfolioScopeDefinition();

    PortfolioScopeDefinition() {
        super(1);
    }

    // Registers every portfolio presenter as a single instance within the scope.
    public final void defineScope(org.koin.dsl.ScopeDSL receiver) {
        l.b(receiver, "$receiver");
        c.g.a.m factory;
        org.koin.a.b.d definitions;
        org.koin.a.j.c_2 scopeDefinition;
        f options;
        org.koin.a.b.e kind;
        List list;
        factory = (c.g.a.m) AccountPresenterDefinition.instance;
        org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioAccountPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) PerformancePresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioPerformancePresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) PerformanceChartPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioPerformanceChartPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) ReturnsPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioReturnsPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) ReturnsChartPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioReturnsChartPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) GrowthChartPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioGrowthChartPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) GrowthPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioGrowthPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) MetricsPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioMetricsPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) MetricsAssetsPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioMetricsAssetsPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
        factory = (c.g.a.m) MetricsLookupPresenterDefinition.instance;
        kind = org.koin.a.b.e.Single;
        definitions = org.koin.a.b.d.a;
        scopeDefinition = receiver.a();
        options = new f(false, false);
        list = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition, new org.koin.a.b.a_2(scopeDefinition, v.a(PortfolioMetricsLookupPresenter.class), qualifier, factory, kind, list, options, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object invoke(Object p) {
        defineScope((org.koin.dsl.ScopeDSL) p);
        return y.a;
    }
}
