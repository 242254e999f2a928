package com.lorrerel.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;

import com.lorrerel.view.main.products.catalogue.document.documentContent.ProductDocumentContentPresenter;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/products/catalogue/document/documentContent/ProductDocumentContentPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class ProductDocumentContentPresenterFactory extends Lambda<ProductDocumentContentPresenter> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ProductDocumentContentPresenter> {
    public static final ProductDocumentContentPresenterFactory instance = new ProductDocumentContentPresenterFactory();

    ProductDocumentContentPresenterFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProductDocumentContentPresenter invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        org.koin.core.qualifier.Qualifier qualifier = null;
        kotlin.jvm.functions.Function0 parametersProvider = null;
        return new ProductDocumentContentPresenter((ProductDocumentsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProductDocumentsPresenter.class), qualifier, parametersProvider));
    }
}
