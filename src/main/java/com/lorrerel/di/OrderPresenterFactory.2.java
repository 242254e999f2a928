package com.lorrerel.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.utils.ClosePositionAndOrder;
import com.lorrerel.view.main.marketOperation.OrderPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2={"<anonymous>", "Lcom/lorrerel/view/main/marketOperation/OrderPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class OrderPresenterFactory extends Lambda<OrderPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OrderPresenter> {
    public static final OrderPresenterFactory INSTANCE = new OrderPresenterFactory();

    OrderPresenterFactory() {
        super(2);
    }

    @Override
    public final OrderPresenter a(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver);
        return new OrderPresenter(context, (ClosePositionAndOrder) receiver.get(Reflection.getOrCreateKotlinClass(ClosePositionAndOrder.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null));
    }
}
