/*
 * A Koin definition that builds a BrowserPresenter around the MainRouter resolved from the calling
 * scope; call parameters are not used.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.browser.BrowserPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the in-app browser's BrowserPresenter from the scope's definitions. */
final class BrowserPresenterDefinition extends Lambda<BrowserPresenter> implements Function2<Scope, DefinitionParameters, BrowserPresenter> {
    /**
     * Stateless, so the one instance can be reused.
     */
    public static final BrowserPresenterDefinition INSTANCE = new BrowserPresenterDefinition();

    BrowserPresenterDefinition() {
        // Arity 2 for Function2.
        super(2);
    }

    @Override
    public final BrowserPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The lookup passes no qualifier and no parameters, so the scope must hold an unqualified
        // MainRouter definition.
        return new BrowserPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null));
    }
}
