package com.lorrerel.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.core.processors.AccountDetailsPreparer;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.account.AccountPresenter;
import com.lorrerel.view.main.menu.MenuPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/account/AccountPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class AccountPresenterDef extends Lambda<AccountPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AccountPresenter> {
    public static final AccountPresenterDef INSTANCE = new AccountPresenterDef();

    AccountPresenterDef() {
        super(2);
    }

    @Override
    public final AccountPresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parametersDefinition = null;
        return new AccountPresenter(context, (MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parametersDefinition), (MenuPresenter) scope.get(Reflection.getOrCreateKotlinClass(MenuPresenter.class), qualifier, parametersDefinition), (AccountDetailsPreparer) scope.get(Reflection.getOrCreateKotlinClass(AccountDetailsPreparer.class), qualifier, parametersDefinition));
    }
}
