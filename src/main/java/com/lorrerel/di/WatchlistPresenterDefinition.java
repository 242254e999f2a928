/*
 * Koin calls this factory function to build a WatchlistPresenter. It passes the Android context
 * plus three scope lookups: the router, the quote field processor and the watchlist field
 * processor. INSTANCE is stateless and shared.
 */
package com.lorrerel.di;

import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.core.models.processors.PrepareWatchlistInfoFields;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.watchlist.WatchlistPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the watchlist's WatchlistPresenter from the scope's definitions. */
final class WatchlistPresenterDefinition extends Lambda<WatchlistPresenter> implements Function2<Scope, DefinitionParameters, WatchlistPresenter> {
    public static final WatchlistPresenterDefinition INSTANCE = new WatchlistPresenterDefinition();

    WatchlistPresenterDefinition() {
        super(2);
    }

    @Override
    public final WatchlistPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // The two field processors come from different packages. Each lookup matches only the
        // unqualified definition of that exact class, and any missing one throws before the
        // presenter exists.
        return new WatchlistPresenter(ModuleExtKt.androidContext(scope),
                (MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                (PrepareQuoteInfoFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareQuoteInfoFields.class), null, null),
                (PrepareWatchlistInfoFields) scope.get(Reflection.getOrCreateKotlinClass(PrepareWatchlistInfoFields.class), null, null));
    }
}
