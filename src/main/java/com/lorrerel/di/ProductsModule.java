package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.products.ProductsPresenter;

import java.util.List;

import org.koin.core.definition.Options;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ProductsModule extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProductsModule instance = new ProductsModule();

    ProductsModule() {
        super(1);
    }

    public final void define(org.koin.dsl.ScopeSet scopeDsl) {
        Intrinsics.checkParameterIsNotNull(scopeDsl, "$receiver");
        kotlin.jvm.functions.Function2 itemFactory = ProductsPresenterDef.INSTANCE;
        org.koin.core.qualifier.Qualifier qualifier = null;
        org.koin.core.definition.DefinitionFactory definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry = scopeDsl.createDefinition();
        Options options = new Options(false, false);
        List extraTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition = KoinDefinitions.bean(registry, Reflection.getOrCreateKotlinClass(ProductsPresenter.class), qualifier, itemFactory, org.koin.core.definition.Kind.Single, extraTypes, options);
        KoinDefinitions.save(scopeDsl, beanDefinition);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        define((org.koin.dsl.ScopeSet) obj);
        return Unit.INSTANCE;
    }
}
