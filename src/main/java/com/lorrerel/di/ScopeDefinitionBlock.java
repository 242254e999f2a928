package com.lorrerel.di;

import com.lorrerel.core.processors.AccountDetailsPreparer;
import com.lorrerel.core.processors.AccountInfoMaker;
import com.lorrerel.core.processors.AssetFieldsPreparer;
import com.lorrerel.core.processors.AssetInfoMaker;
import com.lorrerel.core.processors.ChartCrosshairFieldsPreparer;
import com.lorrerel.core.processors.ChartCrosshairInfoMaker;
import com.lorrerel.core.processors.CommissionInfoMaker;
import com.lorrerel.core.processors.OrderInfoMaker;
import com.lorrerel.core.processors.PositionGroupInfoMaker;
import com.lorrerel.core.processors.PositionInfoMaker;
import com.lorrerel.core.processors.PrepareMarginFields;
import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.core.processors.PreparePositionFields;
import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.core.processors.PrepareTradingCentralFields;
import com.lorrerel.core.processors.QuoteInfoMaker;
import com.lorrerel.core.processors.RiskInfoMaker;
import com.lorrerel.core.processors.SnapshotInfoMaker;
import com.lorrerel.core.processors.SymbolInfoMaker;
import com.lorrerel.core.processors.SymbolInfoSections;
import com.lorrerel.core.processors.TradeInfoMaker;
import com.lorrerel.core.processors.WatchlistInfoFields;
import com.lorrerel.core.processors.WatchlistInfoMaker;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetMaker;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder;
import com.lorrerel.core.models.processors.portfolio.PortfolioGrowsMaker;
import com.lorrerel.core.models.processors.portfolio.PortfolioMetricsMaker;
import com.lorrerel.core.models.processors.portfolio.PortfolioReturnMaker;
import com.lorrerel.core.models.processors.portfolio.PortfolioReturnRowBuilder;
import com.lorrerel.core.models.processors.portfolio.PrepareGrowsFields;
import com.lorrerel.core.models.processors.portfolio.PrepareMetricsFields;

import java.util.List;

import org.koin.a.b.f;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeDefinitionBlock extends c.g.b.m implements c.g.a.b_2 {
    public static final ScopeDefinitionBlock instance = new ScopeDefinitionBlock();

    ScopeDefinitionBlock() {
        super(1);
    }

    // Registers every info maker and field preparer in the scope; the symbol info ones are factories, the rest singles.
    public final void defineDefinitions(org.koin.b.b_2 scopeDsl) {
        c.g.b.l.b(scopeDsl, "$receiver");
        org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
        c.g.a.m definition;
        org.koin.a.j.c_2 scopeDefinition;
        f options;
        List secondaryTypes;

        definition = (c.g.a.m) AccountInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(AccountInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareAccountDetailsInfoDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(AccountDetailsPreparer.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) QuoteInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(QuoteInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareQuoteInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareQuoteInfoFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) WatchlistInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(WatchlistInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareWatchlistInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(WatchlistInfoFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PositionInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PositionInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PositionGroupInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PositionGroupInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PreparePositionFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PreparePositionFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) AssetInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(AssetInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareAssetFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(AssetFieldsPreparer.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) SymbolInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(SymbolInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Factory, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareSymbolInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(SymbolInfoSections.class), qualifier, definition,
                org.koin.a.b.e.Factory, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) OrderInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(OrderInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) TradeInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(TradeInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareOrderFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareOrderFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) CommissionInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(CommissionInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) RiskInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(RiskInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareMarginFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareMarginFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareTradingCentralFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareTradingCentralFields.class), qualifier,
                definition, org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PortfolioAssetMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioAssetMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PreparePerformanceFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioAssetRowBuilder.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PortfolioReturnMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioReturnMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareReturnFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioReturnRowBuilder.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PortfolioGrowsMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioGrowsMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareGrowsFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareGrowsFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PortfolioMetricsMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PortfolioMetricsMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareMetricsFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(PrepareMetricsFields.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) ChartCrosshairInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(ChartCrosshairInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) PrepareChartCrosshairFieldsDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(ChartCrosshairFieldsPreparer.class), qualifier,
                definition, org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);

        definition = (c.g.a.m) SnapshotInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.a();
        options = new f(false, false);
        secondaryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(scopeDefinition,
                new org.koin.a.b.a_2(scopeDefinition, c.g.b.v.a(SnapshotInfoMaker.class), qualifier, definition,
                org.koin.a.b.e.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        defineDefinitions((org.koin.b.b_2) receiver);
        return c.y.a;
    }
}
