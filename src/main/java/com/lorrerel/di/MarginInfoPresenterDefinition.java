/*
 * Koin invokes this factory function to build a MarginInfoPresenter around the scope's margin
 * field processor. INSTANCE is stateless and reused.
 */
package com.lorrerel.di;

import com.lorrerel.core.processors.PrepareMarginFields;
import com.lorrerel.view.main.marginInfo.MarginInfoPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the margin info screen's MarginInfoPresenter from the scope's definitions. */
final class MarginInfoPresenterDefinition extends Lambda<MarginInfoPresenter> implements Function2<Scope, DefinitionParameters, MarginInfoPresenter> {
    public static final MarginInfoPresenterDefinition INSTANCE = new MarginInfoPresenterDefinition();

    MarginInfoPresenterDefinition() {
        super(2);
    }

    @Override
    public final MarginInfoPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The lookup passes no qualifier and no parameters, so only the unnamed definition of
        // PrepareMarginFields matches. The cast assumes the scope returns that type.
        return new MarginInfoPresenter((PrepareMarginFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareMarginFields.class), null, null));
    }
}
