package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.marketOperation.orderEntry.OrderEntryPresenter;
import com.lorrerel.view.main.marketOperationSimple.switchmap.SimpleOEPresenter;
import com.lorrerel.view.main.snapshot.SnapshotPresenter;

import java.util.List;

import org.koin.core.definition.Options;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2={"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class OrderEntryScopeModule extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final OrderEntryScopeModule INSTANCE = new OrderEntryScopeModule();

    OrderEntryScopeModule() {
        super(1);
    }

    public final void registerOrderEntryDefinitions(org.koin.dsl.ScopeSet receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Each block saves one single-kind definition into the scope's definition
        kotlin.jvm.functions.Function2 orderEntryDefinition = OrderEntryPresenterFactory.INSTANCE;
        org.koin.core.qualifier.Qualifier qualifier = null;
        org.koin.core.definition.DefinitionFactory definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition orderEntryScope = receiver.createDefinition();
        Options orderEntryOptions = new Options(false, false);
        List orderEntryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver,
                KoinDefinitions.bean(orderEntryScope, Reflection.getOrCreateKotlinClass(OrderEntryPresenter.class), qualifier, orderEntryDefinition,
                org.koin.core.definition.Kind.Single, orderEntryTypes, orderEntryOptions));

        kotlin.jvm.functions.Function2 orderDefinition = OrderPresenterFactory.instance;
        org.koin.core.definition.DefinitionFactory orderDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition orderScope = receiver.createDefinition();
        Options orderOptions = new Options(false, false);
        List orderTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver,
                KoinDefinitions.bean(orderScope, Reflection.getOrCreateKotlinClass(OrderPresenter.class), qualifier, orderDefinition,
                org.koin.core.definition.Kind.Single, orderTypes, orderOptions));

        kotlin.jvm.functions.Function2 simpleOrderEntryDefinition = SimpleOEPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory simpleOrderEntryDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition simpleOrderEntryScope = receiver.createDefinition();
        Options simpleOrderEntryOptions = new Options(false, false);
        List simpleOrderEntryTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver,
                KoinDefinitions.bean(simpleOrderEntryScope, Reflection.getOrCreateKotlinClass(SimpleOEPresenter.class), qualifier, simpleOrderEntryDefinition,
                org.koin.core.definition.Kind.Single, simpleOrderEntryTypes, simpleOrderEntryOptions));

        kotlin.jvm.functions.Function2 snapshotDefinition = SnapshotPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory snapshotDefinitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition snapshotScope = receiver.createDefinition();
        Options snapshotOptions = new Options(false, false);
        List snapshotTypes = kotlin.collections.CollectionsKt.emptyList();
        KoinDefinitions.save(receiver,
                KoinDefinitions.bean(snapshotScope, Reflection.getOrCreateKotlinClass(SnapshotPresenter.class), qualifier, snapshotDefinition,
                org.koin.core.definition.Kind.Single, snapshotTypes, snapshotOptions));
    }

    @Override
    public final Object invoke(Object obj) {
        registerOrderEntryDefinitions((org.koin.dsl.ScopeSet) obj);
        return Unit.INSTANCE;
    }
}
