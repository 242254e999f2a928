package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.marketOperationSimple.switchmap.SimpleOEPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2={"<anonymous>", "Lcom/lorrerel/view/main/marketOperation/marketOperationSimple/orderEntry/SimpleOEPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class SimpleOEPresenterFactory extends Lambda<SimpleOEPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SimpleOEPresenter> {
    public static final SimpleOEPresenterFactory INSTANCE = new SimpleOEPresenterFactory();

    SimpleOEPresenterFactory() {
        super(2);
    }

    @Override
    public final SimpleOEPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        MainRouter mainRouter = (MainRouter) receiver.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null);
        return new SimpleOEPresenter(mainRouter, (OrderPresenter) receiver.get(Reflection.getOrCreateKotlinClass(OrderPresenter.class), null, null));
    }
}
