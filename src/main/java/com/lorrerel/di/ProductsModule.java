package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.main.products.ProductsPresenter;
import com.lorrerel.view.main.products.entitlement.ProductsActivePresenter;
import com.lorrerel.view.main.products.catalogue.ProductsCataloguePresenter;
import com.lorrerel.view.main.products.catalogue.document.documentContent.ProductDocumentContentPresenter;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsPresenter;
import com.lorrerel.view.main.reconnect.ProductsRequestsPresenter;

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
        kotlin.jvm.functions.Function2 itemFactory2 = ProductsCataloguePresenterDef.INSTANCE;
        org.koin.core.definition.DefinitionFactory definitions2 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry2 = scopeDsl.createDefinition();
        Options options2 = new Options(false, false);
        List extraTypes2 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition2 = KoinDefinitions.bean(registry2, Reflection.getOrCreateKotlinClass(ProductsCataloguePresenter.class), qualifier, itemFactory2, org.koin.core.definition.Kind.Single, extraTypes2, options2);
        KoinDefinitions.save(scopeDsl, beanDefinition2);
        kotlin.jvm.functions.Function2 itemFactory3 = ProductsActivePresenterFactory.instance;
        org.koin.core.definition.DefinitionFactory definitions3 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry3 = scopeDsl.createDefinition();
        Options options3 = new Options(false, false);
        List extraTypes3 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition3 = KoinDefinitions.bean(registry3, Reflection.getOrCreateKotlinClass(ProductsActivePresenter.class), qualifier, itemFactory3, org.koin.core.definition.Kind.Single, extraTypes3, options3);
        KoinDefinitions.save(scopeDsl, beanDefinition3);
        kotlin.jvm.functions.Function2 itemFactory4 = ProductDocumentsPresenterFactory.instance;
        org.koin.core.definition.DefinitionFactory definitions4 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry4 = scopeDsl.createDefinition();
        Options options4 = new Options(false, false);
        List extraTypes4 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition4 = KoinDefinitions.bean(registry4, Reflection.getOrCreateKotlinClass(ProductDocumentsPresenter.class), qualifier, itemFactory4, org.koin.core.definition.Kind.Single, extraTypes4, options4);
        KoinDefinitions.save(scopeDsl, beanDefinition4);
        kotlin.jvm.functions.Function2 itemFactory5 = ProductDocumentContentPresenterFactory.instance;
        org.koin.core.definition.DefinitionFactory definitions5 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry5 = scopeDsl.createDefinition();
        Options options5 = new Options(false, false);
        List extraTypes5 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition5 = KoinDefinitions.bean(registry5, Reflection.getOrCreateKotlinClass(ProductDocumentContentPresenter.class), qualifier, itemFactory5, org.koin.core.definition.Kind.Factory, extraTypes5, options5);
        KoinDefinitions.save(scopeDsl, beanDefinition5);
        kotlin.jvm.functions.Function2 itemFactory6 = ProductsRequestsPresenterFactory.instance;
        org.koin.core.definition.DefinitionFactory definitions6 = org.koin.core.definition.DefinitionFactory.INSTANCE;
        org.koin.core.scope.ScopeDefinition registry6 = scopeDsl.createDefinition();
        Options options6 = new Options(false, false);
        List extraTypes6 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition6 = KoinDefinitions.bean(registry6, Reflection.getOrCreateKotlinClass(ProductsRequestsPresenter.class), qualifier, itemFactory6, org.koin.core.definition.Kind.Single, extraTypes6, options6);
        KoinDefinitions.save(scopeDsl, beanDefinition6);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        define((org.koin.dsl.ScopeSet) obj);
        return Unit.INSTANCE;
    }
}
