/*
 * Koin calls this factory function to build an OrdersPresenter. It takes the Android context, then
 * resolves the router, the position-and-order closer and the order field processor from the scope.
 * INSTANCE holds no state.
 */
package com.lorrerel.di;

import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.utils.ClosePositionAndOrder;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.orders.OrdersPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the orders screen's OrdersPresenter from the scope's definitions. */
final class OrdersPresenterDefinition extends Lambda<OrdersPresenter> implements Function2<Scope, DefinitionParameters, OrdersPresenter> {
    public static final OrdersPresenterDefinition INSTANCE = new OrdersPresenterDefinition();

    OrdersPresenterDefinition() {
        super(2);
    }

    @Override
    public final OrdersPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The context comes first here, unlike the router-first definitions, so a Koin start
        // without a context fails before any scope lookup. The three lookups then run in argument
        // order.
        return new OrdersPresenter(ModuleExtKt.androidContext(scope),
                (MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                (ClosePositionAndOrder) scope.get(Reflection.getOrCreateKotlinClass(ClosePositionAndOrder.class), null, null),
                (PrepareOrderFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareOrderFields.class), null, null));
    }
}
