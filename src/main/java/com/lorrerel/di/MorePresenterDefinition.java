/*
 * Koin calls this factory function to build a MorePresenter from two scope lookups, the router and
 * the menu presenter. INSTANCE is stateless.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.menu.MenuPresenter;
import com.lorrerel.view.main.more.MorePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the more screen's MorePresenter from the scope's definitions. */
final class MorePresenterDefinition extends Lambda<MorePresenter> implements Function2<Scope, DefinitionParameters, MorePresenter> {
    public static final MorePresenterDefinition INSTANCE = new MorePresenterDefinition();

    MorePresenterDefinition() {
        super(2);
    }

    @Override
    public final MorePresenter invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving MenuPresenter runs that type's own definition, so its dependencies must also
        // be available in this scope. The router is fetched before it.
        return new MorePresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                (MenuPresenter) scope.get(Reflection.getOrCreateKotlinClass(MenuPresenter.class), null, null));
    }
}
