package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.processors.SnapshotInfoMaker;
import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.snapshot.SnapshotPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2={"<anonymous>", "Lcom/lorrerel/view/main/snapshot/SnapshotPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class SnapshotPresenterFactory extends Lambda<SnapshotPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SnapshotPresenter> {
    public static final SnapshotPresenterFactory INSTANCE = new SnapshotPresenterFactory();

    SnapshotPresenterFactory() {
        super(2);
    }

    @Override
    public final SnapshotPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new SnapshotPresenter((OrderPresenter) receiver.get(Reflection.getOrCreateKotlinClass(OrderPresenter.class), null, null), (SnapshotInfoMaker) receiver.get(Reflection.getOrCreateKotlinClass(SnapshotInfoMaker.class), null, null));
    }
}
