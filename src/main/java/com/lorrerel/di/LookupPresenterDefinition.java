/*
 * Koin calls this factory function to build the symbol lookup presenter. It pairs the scope's
 * router with the Android context, and its INSTANCE holds no state.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.lookup.LookupPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the symbol lookup's LookupPresenter from the scope's definitions. */
final class LookupPresenterDefinition extends Lambda<LookupPresenter> implements Function2<Scope, DefinitionParameters, LookupPresenter> {
    public static final LookupPresenterDefinition INSTANCE = new LookupPresenterDefinition();

    LookupPresenterDefinition() {
        super(2);
    }

    @Override
    public final LookupPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The unqualified lookup returns whatever MainRouter the scope's definition yields, shared
        // or fresh according to how that definition was declared.
        return new LookupPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                ModuleExtKt.androidContext(scope));
    }
}
