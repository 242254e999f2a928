/*
 * Koin calls this factory function to build an IdeasDetailPresenter from the scope's MainRouter
 * and the application's Android context. The stateless INSTANCE serves every call.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.ideasdetails.IdeasDetailPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the trading idea details's IdeasDetailPresenter from the scope's definitions. */
final class IdeasDetailPresenterDefinition extends Lambda<IdeasDetailPresenter> implements Function2<Scope, DefinitionParameters, IdeasDetailPresenter> {
    public static final IdeasDetailPresenterDefinition INSTANCE = new IdeasDetailPresenterDefinition();

    IdeasDetailPresenterDefinition() {
        super(2);
    }

    @Override
    public final IdeasDetailPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The router is looked up before the context. A missing router therefore fails first, and
        // androidContext fails only if Koin was started without an Android context.
        return new IdeasDetailPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                ModuleExtKt.androidContext(scope));
    }
}
