/*
 * Koin invokes this factory function to build a DealTicketPresenter around the EventPresenter
 * resolved from the same scope. INSTANCE is stateless and shared by every resolution.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.dealTicket.DealTicketPresenter;
import com.lorrerel.view.main.event.EventPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** The deal ticket's presenter, reading the reports the event log keeps. */
final class DealTicketPresenterDefinition extends Lambda<DealTicketPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DealTicketPresenter> {
    public static final DealTicketPresenterDefinition INSTANCE = new DealTicketPresenterDefinition();

    DealTicketPresenterDefinition() {
        super(2);
    }

    @Override
    public final DealTicketPresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Rejects a null scope at once with an exception naming the receiver, instead of letting
        // it fail later inside the scope lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        return new DealTicketPresenter((EventPresenter) scope.get(Reflection.getOrCreateKotlinClass(EventPresenter.class), null, null));
    }
}
