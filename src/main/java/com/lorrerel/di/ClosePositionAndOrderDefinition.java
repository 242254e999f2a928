/*
 * A Koin definition that builds a ClosePositionAndOrder around the Android context registered with
 * Koin; the scope's other definitions and the parameters are not used.
 */
package com.lorrerel.di;

import com.lorrerel.utils.ClosePositionAndOrder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the close position and cancel order actions's ClosePositionAndOrder from the scope's definitions. */
final class ClosePositionAndOrderDefinition extends Lambda<ClosePositionAndOrder> implements Function2<Scope, DefinitionParameters, ClosePositionAndOrder> {
    /**
     * The one stateless instance used for registration.
     */
    public static final ClosePositionAndOrderDefinition INSTANCE = new ClosePositionAndOrderDefinition();

    ClosePositionAndOrderDefinition() {
        // Arity 2 matches Function2.
        super(2);
    }

    @Override
    public final ClosePositionAndOrder invoke(Scope scope, DefinitionParameters parameters) {
        // Needs Koin to have been started with an Android context, which androidContext returns.
        return new ClosePositionAndOrder(ModuleExtKt.androidContext(scope));
    }
}
