/*
 * A Koin definition that builds an AlertsPresenter from the scope's MainRouter and the Android
 * context registered with Koin; the call parameters are ignored.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.alerts.AlertsPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the alerts list's AlertsPresenter from the scope's definitions. */
final class AlertsPresenterDefinition extends Lambda<AlertsPresenter> implements Function2<Scope, DefinitionParameters, AlertsPresenter> {
    /**
     * Holds no state, so one instance serves.
     */
    public static final AlertsPresenterDefinition INSTANCE = new AlertsPresenterDefinition();

    AlertsPresenterDefinition() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public final AlertsPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // MainRouter is resolved with no qualifier and no parameters, so it takes the scope's
        // unqualified definition; the context is Koin's registered one.
        return new AlertsPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                ModuleExtKt.androidContext(scope));
    }
}
