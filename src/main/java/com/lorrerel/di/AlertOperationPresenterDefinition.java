/*
 * A Koin definition that builds an AlertOperationPresenter around the Android context registered
 * with Koin; the call parameters go unread.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.alert.AlertOperationPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the create-alert screen's form from the app's context. */
final class AlertOperationPresenterDefinition extends Lambda<AlertOperationPresenter> implements Function2<Scope, DefinitionParameters, AlertOperationPresenter> {
    /**
     * Stateless, so this single instance can back any registration.
     */
    public static final AlertOperationPresenterDefinition INSTANCE = new AlertOperationPresenterDefinition();

    AlertOperationPresenterDefinition() {
        // Arity 2, for the scope and parameters arguments.
        super(2);
    }

    @Override
    public final AlertOperationPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // androidContext reads the context given to Koin at start, so Koin must be started with
        // one before this runs.
        return new AlertOperationPresenter(ModuleExtKt.androidContext(scope));
    }
}
