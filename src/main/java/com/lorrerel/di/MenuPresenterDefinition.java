/*
 * Koin invokes this factory function to build a MenuPresenter from the scope's router and a
 * supplier of withdrawal presenters. INSTANCE is stateless and shared.
 */
package com.lorrerel.di;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.menu.MenuPresenter;
import com.lorrerel.view.main.withdrawal.WithdrawalPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates the side menu's MenuPresenter from the scope's definitions (a new withdrawal presenter for each press of its item). */
final class MenuPresenterDefinition extends Lambda<MenuPresenter> implements Function2<Scope, DefinitionParameters, MenuPresenter> {
    public static final MenuPresenterDefinition INSTANCE = new MenuPresenterDefinition();

    MenuPresenterDefinition() {
        super(2);
    }

    @Override
    public final MenuPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new MenuPresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), null, null),
                () -> (WithdrawalPresenter) scope.get(Reflection.getOrCreateKotlinClass(WithdrawalPresenter.class), null, null));
    }
}
