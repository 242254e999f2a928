package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.n_2;

import com.lorrerel.view.main.reconnect.ProductsRequestsPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/lorrerel/view/main/products/requests/ProductsRequestsPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class ProductsRequestsPresenterFactory extends m<ProductsRequestsPresenter> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, ProductsRequestsPresenter> {
    public static final ProductsRequestsPresenterFactory instance = new ProductsRequestsPresenterFactory();

    ProductsRequestsPresenterFactory() {
        super(2);
    }

    @Override // c.g.a.m
    public final ProductsRequestsPresenter a(org.koin.a.j.a_2 scope, org.koin.a.g.a_2 params) {
        l.b(scope, "$receiver");
        l.b(params, "it");
        return new ProductsRequestsPresenter();
    }
}
