package com.lorrerel.di;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.lorrerel.view.login.LoginRouter;
import com.lorrerel.view.login.iCapLoginVerify.ICapLoginVerifyPresenter;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "Lcom/lorrerel/view/login/iCapLoginVerify/ICapLoginVerifyPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class ICapLoginVerifyPresenterFactory extends Lambda<ICapLoginVerifyPresenter> implements Function2<Scope, DefinitionParameters, ICapLoginVerifyPresenter> {
    public static final ICapLoginVerifyPresenterFactory INSTANCE = new ICapLoginVerifyPresenterFactory();

    ICapLoginVerifyPresenterFactory() {
        super(2);
    }

    @Override
    public final ICapLoginVerifyPresenter invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ICapLoginVerifyPresenter((LoginRouter) scope.get(Reflection.getOrCreateKotlinClass(LoginRouter.class), null, null));
    }
}
