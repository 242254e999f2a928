package com.lorrerel.di;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.view.main.withdrawal.WithdrawalPresenter;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/withdrawal/WithdrawalPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class WithdrawalPresenterDefinition extends Lambda<WithdrawalPresenter> implements Function2<Scope, DefinitionParameters, WithdrawalPresenter> {
    public static final WithdrawalPresenterDefinition INSTANCE = new WithdrawalPresenterDefinition();

    WithdrawalPresenterDefinition() {
        super(2);
    }

    @Override
    public final WithdrawalPresenter invoke(Scope $receiver, DefinitionParameters it) {
        return new WithdrawalPresenter(ModuleExtKt.androidContext($receiver));
    }
}
