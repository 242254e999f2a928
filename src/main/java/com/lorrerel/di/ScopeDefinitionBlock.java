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
import com.lorrerel.core.models.processors.PrepareSymbolInfoFields;
import com.lorrerel.core.processors.TradeInfoMaker;
import com.lorrerel.core.models.processors.PrepareWatchlistInfoFields;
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

import org.koin.core.definition.Options;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeDefinitionBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ScopeDefinitionBlock instance = new ScopeDefinitionBlock();

    ScopeDefinitionBlock() {
        super(1);
    }

    // Registers every info maker and field preparer in the scope; the symbol info ones are factories, the rest singles.
    public final void defineDefinitions(org.koin.dsl.ScopeSet scopeDsl) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scopeDsl, "$receiver");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function2 definition;
        org.koin.core.scope.ScopeDefinition scopeDefinition;
        Options options;
        List secondaryTypes;

        definition = AccountInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareAccountDetailsInfoDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountDetailsPreparer.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = QuoteInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuoteInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareQuoteInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareQuoteInfoFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = WatchlistInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WatchlistInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareWatchlistInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareWatchlistInfoFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PositionInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PositionGroupInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionGroupInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PreparePositionFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreparePositionFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = AssetInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AssetInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareAssetFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AssetFieldsPreparer.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = SymbolInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SymbolInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Factory, secondaryTypes, options));

        definition = PrepareSymbolInfoFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareSymbolInfoFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Factory, secondaryTypes, options));

        definition = OrderInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrderInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = TradeInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareOrderFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareOrderFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = CommissionInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommissionInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = RiskInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RiskInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareMarginFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareMarginFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareTradingCentralFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareTradingCentralFields.class), qualifier,
                definition, org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PortfolioAssetMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioAssetMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PreparePerformanceFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioAssetRowBuilder.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PortfolioReturnMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioReturnMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareReturnFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioReturnRowBuilder.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PortfolioGrowsMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioGrowsMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareGrowsFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareGrowsFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PortfolioMetricsMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioMetricsMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareMetricsFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrepareMetricsFields.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = ChartCrosshairInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChartCrosshairInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = PrepareChartCrosshairFieldsDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChartCrosshairFieldsPreparer.class), qualifier,
                definition, org.koin.core.definition.Kind.Single, secondaryTypes, options));

        definition = SnapshotInfoMakerDefinition.instance;
        scopeDefinition = scopeDsl.createDefinition();
        options = new Options(false, false);
        secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(scopeDefinition, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SnapshotInfoMaker.class), qualifier, definition,
                org.koin.core.definition.Kind.Single, secondaryTypes, options));
    }

    @Override
    public Object invoke(Object receiver) {
        defineDefinitions((org.koin.dsl.ScopeSet) receiver);
        return kotlin.Unit.INSTANCE;
    }
}
