/*
 * A Koin definition function that returns a fresh BrokerInfoPresenter each time it runs, needing
 * nothing from the scope or the parameters.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.brokerInfo.BrokerInfoPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the broker info screen's BrokerInfoPresenter from the scope's definitions. */
final class BrokerInfoPresenterDefinition extends Lambda<BrokerInfoPresenter> implements Function2<Scope, DefinitionParameters, BrokerInfoPresenter> {
    /**
     * Shared, stateless instance for registration.
     */
    public static final BrokerInfoPresenterDefinition INSTANCE = new BrokerInfoPresenterDefinition();

    BrokerInfoPresenterDefinition() {
        // The arity passed to Lambda, 2, matches the scope and parameters arguments.
        super(2);
    }

    @Override
    public final BrokerInfoPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new BrokerInfoPresenter();
    }
}
