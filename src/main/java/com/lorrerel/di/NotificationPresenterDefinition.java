/*
 * Koin calls this factory function to build the NotificationPresenter with the scope's router. The
 * single stateless INSTANCE is reused for every resolution.
 */
package com.lorrerel.di;

import com.lorrerel.core.services.notification.NotificationPresenter;
import com.lorrerel.view.main.MainRouter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the notification handling's NotificationPresenter from the scope's definitions. */
final class NotificationPresenterDefinition extends Lambda<NotificationPresenter> implements Function2<Scope, DefinitionParameters, NotificationPresenter> {
    public static final NotificationPresenterDefinition INSTANCE = new NotificationPresenterDefinition();

    NotificationPresenterDefinition() {
        super(2);
    }

    @Override
    public final NotificationPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The presenter gets only the router, resolved with no qualifier and no parameters from
        // the scope Koin passes in.
        return new NotificationPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null));
    }
}
