package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.products.catalogue.ProductsCataloguePresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/products/catalogue/ProductsCataloguePresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class ProductsCataloguePresenterDef extends Lambda<ProductsCataloguePresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ProductsCataloguePresenter> {
    public static final ProductsCataloguePresenterDef INSTANCE = new ProductsCataloguePresenterDef();

    ProductsCataloguePresenterDef() {
        super(2);
    }

    @Override
    public final ProductsCataloguePresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parametersDefinition = null;
        return new ProductsCataloguePresenter((MainRouter) scope.get(Reflection.getOrCreateKotlinClass(MainRouter.class), qualifier, parametersDefinition));
    }
}
