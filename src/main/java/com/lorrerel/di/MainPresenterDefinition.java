package com.lorrerel.di;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.lorrerel.core.services.notification.NotificationPresenter;
import com.lorrerel.view.main.MainPresenter;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.menu.MenuPresenter;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/MainPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class MainPresenterDefinition extends Lambda<MainPresenter> implements Function2<Scope, DefinitionParameters, MainPresenter> {
    public static final MainPresenterDefinition INSTANCE = new MainPresenterDefinition();

    MainPresenterDefinition() {
        super(2);
    }

    @Override
    public final MainPresenter invoke(Scope $receiver, DefinitionParameters it) {
        Context context = ModuleExtKt.androidContext($receiver);
        // Lookups below use no qualifier and no definition parameters
        Qualifier qualifier = null;
        Function0 parameters = null;
        return new MainPresenter(context, (MainRouter) $receiver.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parameters), (MenuPresenter) $receiver.get(Reflection.getOrCreateKotlinClass(MenuPresenter.class), qualifier, parameters), (NotificationPresenter) $receiver.get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), qualifier, parameters));
    }
}
