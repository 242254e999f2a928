/*
 * Supplies Koin with the factory function for CreateAlertPresenter: the shared, stateless INSTANCE
 * is handed to a definition, and each time the scope resolves the presenter it calls invoke.
 */
package com.lorrerel.di;

import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.alert.AlertOperationPresenter;
import com.lorrerel.view.main.alert.CreateAlertPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the create-alert screen's presenter from the main scope's router, alert form and quote fields. */
final class CreateAlertPresenterDefinition extends Lambda<CreateAlertPresenter> implements Function2<Scope, DefinitionParameters, CreateAlertPresenter> {
    public static final CreateAlertPresenterDefinition INSTANCE = new CreateAlertPresenterDefinition();

    CreateAlertPresenterDefinition() {
        // Arity 2 matches the two arguments invoke takes as a Function2, the scope and the
        // definition parameters.
        super(2);
    }

    @Override
    public final CreateAlertPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // Java evaluates arguments left to right, so the router, alert form and quote field
        // lookups run in that order, followed by the Android context Koin was started with. If any
        // type has no definition reachable from the scope, the call throws before a presenter
        // exists.
        return new CreateAlertPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                (AlertOperationPresenter) scope.get(Reflection.getOrCreateKotlinClass(AlertOperationPresenter.class), null, null),
                (PrepareQuoteInfoFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareQuoteInfoFields.class), null, null),
                ModuleExtKt.androidContext(scope));
    }
}
