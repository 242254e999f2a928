/*
 * Koin calls this factory function to build the ideas list's presenter. The stateless INSTANCE is
 * reused for every resolution, and each resolution takes the router from the scope and the Android
 * context Koin was started with.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.ideas.ideasList.IdeasPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the trading ideas list's IdeasPresenter from the scope's definitions. */
final class IdeasPresenterDefinition extends Lambda<IdeasPresenter> implements Function2<Scope, DefinitionParameters, IdeasPresenter> {
    public static final IdeasPresenterDefinition INSTANCE = new IdeasPresenterDefinition();

    IdeasPresenterDefinition() {
        // Declares arity 2, matching the scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public final IdeasPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new IdeasPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                ModuleExtKt.androidContext(scope));
    }
}
