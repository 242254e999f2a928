package com.lorrerel.di;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.dsl.ScopeSet;

import com.lorrerel.view.login.LoginPresenter;
import com.lorrerel.view.login.LoginRouter;
import com.lorrerel.view.login.forgot.ForgotPresenter;
import com.lorrerel.view.login.iCapLoginVerify.ICapLoginVerifyPresenter;
import com.lorrerel.view.login.icappassword.ICapPasswordPresenter;
import com.lorrerel.view.login.recover.RecoverPresenter;
import com.lorrerel.view.login.signin.SignInPresenter;
import com.lorrerel.view.main.changePassword.ChangePasswordPresenter;
import com.lorrerel.view.main.changePassword.ChangePasswordRouter;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeDefinitions extends Lambda implements Function1 {
    public static final ScopeDefinitions INSTANCE = new ScopeDefinitions();

    ScopeDefinitions() {
        super(1);
    }

    // Registers each presenter and the router as a single definition, without qualifier, in the scope.
    public final void invoke(org.koin.dsl.ScopeSet scopeDsl) {
        Intrinsics.checkParameterIsNotNull(scopeDsl, "$receiver");
        Function2 loginPresenterFactory = LoginPresenterFactory.INSTANCE;
        org.koin.core.qualifier.Qualifier qualifier = null;
        org.koin.core.definition.DefinitionFactory loginPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition loginPresenterScope = scopeDsl.createDefinition();
        Options loginPresenterOptions = new Options(false, false);
        List loginPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(loginPresenterScope, Reflection.getOrCreateKotlinClass(LoginPresenter.class), qualifier, loginPresenterFactory, org.koin.core.definition.Kind.Single,
                loginPresenterTypes, loginPresenterOptions));
        Function2 loginRouterFactory = LoginRouterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory loginRouterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition loginRouterScope = scopeDsl.createDefinition();
        Options loginRouterOptions = new Options(false, false);
        List loginRouterTypes = CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(ChangePasswordRouter.class));
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(loginRouterScope, Reflection.getOrCreateKotlinClass(LoginRouter.class), qualifier, loginRouterFactory, org.koin.core.definition.Kind.Single,
                loginRouterTypes, loginRouterOptions));
        Function2 signInPresenterFactory = SignInPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory signInPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition signInPresenterScope = scopeDsl.createDefinition();
        Options signInPresenterOptions = new Options(false, false);
        List signInPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(signInPresenterScope, Reflection.getOrCreateKotlinClass(SignInPresenter.class), qualifier, signInPresenterFactory,
                org.koin.core.definition.Kind.Single, signInPresenterTypes, signInPresenterOptions));
        Function2 forgotPresenterFactory = ForgotPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory forgotPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition forgotPresenterScope = scopeDsl.createDefinition();
        Options forgotPresenterOptions = new Options(false, false);
        List forgotPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(forgotPresenterScope, Reflection.getOrCreateKotlinClass(ForgotPresenter.class), qualifier, forgotPresenterFactory,
                org.koin.core.definition.Kind.Single, forgotPresenterTypes, forgotPresenterOptions));
        Function2 recoverPresenterFactory = RecoverPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory recoverPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition recoverPresenterScope = scopeDsl.createDefinition();
        Options recoverPresenterOptions = new Options(false, false);
        List recoverPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(recoverPresenterScope, Reflection.getOrCreateKotlinClass(RecoverPresenter.class), qualifier, recoverPresenterFactory,
                org.koin.core.definition.Kind.Single, recoverPresenterTypes, recoverPresenterOptions));
        Function2 iCapLoginVerifyPresenterFactory = ICapLoginVerifyPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory iCapLoginVerifyPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition iCapLoginVerifyPresenterScope = scopeDsl.createDefinition();
        Options iCapLoginVerifyPresenterOptions = new Options(false, false);
        List iCapLoginVerifyPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(iCapLoginVerifyPresenterScope, Reflection.getOrCreateKotlinClass(ICapLoginVerifyPresenter.class), qualifier, iCapLoginVerifyPresenterFactory,
                org.koin.core.definition.Kind.Single, iCapLoginVerifyPresenterTypes, iCapLoginVerifyPresenterOptions));
        Function2 iCapPasswordPresenterFactory = ICapPasswordPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory iCapPasswordPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition iCapPasswordPresenterScope = scopeDsl.createDefinition();
        Options iCapPasswordPresenterOptions = new Options(false, false);
        List iCapPasswordPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(iCapPasswordPresenterScope, Reflection.getOrCreateKotlinClass(ICapPasswordPresenter.class), qualifier, iCapPasswordPresenterFactory,
                org.koin.core.definition.Kind.Single, iCapPasswordPresenterTypes, iCapPasswordPresenterOptions));
        Function2 changePasswordPresenterFactory = ChangePasswordPresenterFactory.INSTANCE;
        org.koin.core.definition.DefinitionFactory changePasswordPresenterDefinitionFactory = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition changePasswordPresenterScope = scopeDsl.createDefinition();
        Options changePasswordPresenterOptions = new Options(false, false);
        List changePasswordPresenterTypes = CollectionsKt.emptyList();
        KoinDefinitions.save(scopeDsl,
                KoinDefinitions.bean(changePasswordPresenterScope, Reflection.getOrCreateKotlinClass(ChangePasswordPresenter.class), qualifier, changePasswordPresenterFactory,
                org.koin.core.definition.Kind.Single, changePasswordPresenterTypes, changePasswordPresenterOptions));
    }

    @Override
    public Object invoke(Object o) {
        invoke((org.koin.dsl.ScopeSet) o);
        return Unit.INSTANCE;
    }
}
