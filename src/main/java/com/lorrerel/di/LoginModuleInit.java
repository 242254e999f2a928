package com.lorrerel.di;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import com.lorrerel.view.login.LoginActivity;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lorg/koin/core/module/Module;", "invoke"})
final class LoginModuleInit extends Lambda implements Function1 {
    public static final LoginModuleInit INSTANCE = new LoginModuleInit();

    LoginModuleInit() {
        super(1);
    }

    // Opens a scope bound to LoginActivity and fills it with the login definitions.
    public final void invoke(Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        org.koin.core.qualifier.TypeQualifier typeQualifier = new org.koin.core.qualifier.TypeQualifier(Reflection.getOrCreateKotlinClass(LoginActivity.class));
        Function1 scopeDefinitions = ScopeDefinitions.INSTANCE;
        module.scope(typeQualifier, scopeDefinitions);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Module) o);
        return Unit.INSTANCE;
    }
}
