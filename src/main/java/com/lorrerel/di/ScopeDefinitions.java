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

import org.koin.a.b.f;
import org.koin.dsl.ScopeDSL;

import com.lorrerel.view.login.LoginPresenter;
import com.lorrerel.view.login.LoginRouter;
import com.lorrerel.view.login.forgot.ForgotPresenter;
import com.lorrerel.view.login.iCapLoginVerify.ICapLoginVerifyPresenter;
import com.lorrerel.view.login.icappassword.ICapPasswordPresenter;
import com.lorrerel.view.login.recover.RecoverPresenter;
import com.lorrerel.view.login.signin.SignInPresenter;
import com.lorrerel.view.main.changePassword.ChangePasswordPresenter;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ScopeDefinitions extends Lambda implements Function1 {
    public static final ScopeDefinitions INSTANCE = new ScopeDefinitions();

    ScopeDefinitions() {
        super(1);
    }

    // Registers each presenter and the router as a single definition, without qualifier, in the scope.
    public final void invoke(ScopeDSL scopeDsl) {
        Intrinsics.checkParameterIsNotNull(scopeDsl, "$receiver");
        Function2 loginPresenterFactory = LoginPresenterFactory.INSTANCE;
        org.koin.a.h.a_2 qualifier = null;
        org.koin.a.b.d loginPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 loginPresenterScope = scopeDsl.a();
        f loginPresenterOptions = new f(false, false);
        List loginPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(loginPresenterScope,
                new org.koin.a.b.a_2(loginPresenterScope, Reflection.getOrCreateKotlinClass(LoginPresenter.class), qualifier, loginPresenterFactory, org.koin.a.b.e.Single,
                loginPresenterTypes, loginPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 loginRouterFactory = LoginRouterFactory.INSTANCE;
        org.koin.a.b.d loginRouterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 loginRouterScope = scopeDsl.a();
        f loginRouterOptions = new f(false, false);
        List loginRouterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(loginRouterScope,
                new org.koin.a.b.a_2(loginRouterScope, Reflection.getOrCreateKotlinClass(LoginRouter.class), qualifier, loginRouterFactory, org.koin.a.b.e.Single,
                loginRouterTypes, loginRouterOptions, null, null, 384, null), false, 2, null);
        Function2 signInPresenterFactory = SignInPresenterFactory.INSTANCE;
        org.koin.a.b.d signInPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 signInPresenterScope = scopeDsl.a();
        f signInPresenterOptions = new f(false, false);
        List signInPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(signInPresenterScope,
                new org.koin.a.b.a_2(signInPresenterScope, Reflection.getOrCreateKotlinClass(SignInPresenter.class), qualifier, signInPresenterFactory,
                org.koin.a.b.e.Single, signInPresenterTypes, signInPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 forgotPresenterFactory = ForgotPresenterFactory.INSTANCE;
        org.koin.a.b.d forgotPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 forgotPresenterScope = scopeDsl.a();
        f forgotPresenterOptions = new f(false, false);
        List forgotPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(forgotPresenterScope,
                new org.koin.a.b.a_2(forgotPresenterScope, Reflection.getOrCreateKotlinClass(ForgotPresenter.class), qualifier, forgotPresenterFactory,
                org.koin.a.b.e.Single, forgotPresenterTypes, forgotPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 recoverPresenterFactory = RecoverPresenterFactory.INSTANCE;
        org.koin.a.b.d recoverPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 recoverPresenterScope = scopeDsl.a();
        f recoverPresenterOptions = new f(false, false);
        List recoverPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(recoverPresenterScope,
                new org.koin.a.b.a_2(recoverPresenterScope, Reflection.getOrCreateKotlinClass(RecoverPresenter.class), qualifier, recoverPresenterFactory,
                org.koin.a.b.e.Single, recoverPresenterTypes, recoverPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 iCapLoginVerifyPresenterFactory = ICapLoginVerifyPresenterFactory.INSTANCE;
        org.koin.a.b.d iCapLoginVerifyPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 iCapLoginVerifyPresenterScope = scopeDsl.a();
        f iCapLoginVerifyPresenterOptions = new f(false, false);
        List iCapLoginVerifyPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(iCapLoginVerifyPresenterScope,
                new org.koin.a.b.a_2(iCapLoginVerifyPresenterScope, Reflection.getOrCreateKotlinClass(ICapLoginVerifyPresenter.class), qualifier, iCapLoginVerifyPresenterFactory,
                org.koin.a.b.e.Single, iCapLoginVerifyPresenterTypes, iCapLoginVerifyPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 iCapPasswordPresenterFactory = ICapPasswordPresenterFactory.INSTANCE;
        org.koin.a.b.d iCapPasswordPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 iCapPasswordPresenterScope = scopeDsl.a();
        f iCapPasswordPresenterOptions = new f(false, false);
        List iCapPasswordPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(iCapPasswordPresenterScope,
                new org.koin.a.b.a_2(iCapPasswordPresenterScope, Reflection.getOrCreateKotlinClass(ICapPasswordPresenter.class), qualifier, iCapPasswordPresenterFactory,
                org.koin.a.b.e.Single, iCapPasswordPresenterTypes, iCapPasswordPresenterOptions, null, null, 384, null), false, 2, null);
        Function2 changePasswordPresenterFactory = ChangePasswordPresenterFactory.INSTANCE;
        org.koin.a.b.d changePasswordPresenterDefinitionFactory = org.koin.a.b.d.a;
        org.koin.a.j.c_2 changePasswordPresenterScope = scopeDsl.a();
        f changePasswordPresenterOptions = new f(false, false);
        List changePasswordPresenterTypes = CollectionsKt.emptyList();
        org.koin.a.j.c_2.a(changePasswordPresenterScope,
                new org.koin.a.b.a_2(changePasswordPresenterScope, Reflection.getOrCreateKotlinClass(ChangePasswordPresenter.class), qualifier, changePasswordPresenterFactory,
                org.koin.a.b.e.Single, changePasswordPresenterTypes, changePasswordPresenterOptions, null, null, 384, null), false, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ScopeDSL) o);
        return Unit.INSTANCE;
    }
}
