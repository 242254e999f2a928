/*
 * A Koin definition function that builds a new AboutAppPresenter on each call, without reading the
 * scope or the parameters.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.aboutApp.AboutAppPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the about screen's AboutAppPresenter from the scope's definitions. */
final class AboutAppPresenterDefinition extends Lambda<AboutAppPresenter> implements Function2<Scope, DefinitionParameters, AboutAppPresenter> {
    /**
     * The lambda holds no state, so this one instance can be handed to any registration.
     */
    public static final AboutAppPresenterDefinition INSTANCE = new AboutAppPresenterDefinition();

    AboutAppPresenterDefinition() {
        // 2 is the arity Lambda reports, matching Function2's two arguments.
        super(2);
    }

    @Override
    public final AboutAppPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new AboutAppPresenter();
    }
}
