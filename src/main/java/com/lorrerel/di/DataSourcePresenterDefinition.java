/*
 * Koin calls this factory function through invoke to build a DataSourcePresenter. The single
 * INSTANCE holds no state, so one object serves every resolution.
 */
package com.lorrerel.di;

import com.lorrerel.core.processors.QuoteInfoMaker;
import com.lorrerel.view.main.datasource.DataSourcePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the data source screen's DataSourcePresenter from the scope's definitions. */
final class DataSourcePresenterDefinition extends Lambda<DataSourcePresenter> implements Function2<Scope, DefinitionParameters, DataSourcePresenter> {
    public static final DataSourcePresenterDefinition INSTANCE = new DataSourcePresenterDefinition();

    DataSourcePresenterDefinition() {
        super(2);
    }

    @Override
    public final DataSourcePresenter invoke(Scope scope, DefinitionParameters parameters) {
        // Resolves QuoteInfoMaker with no qualifier and no parameters. If the scope cannot provide
        // it, the lookup throws and no presenter is made.
        return new DataSourcePresenter((QuoteInfoMaker) scope.get(Reflection.getOrCreateKotlinClass(QuoteInfoMaker.class), null, null));
    }
}
