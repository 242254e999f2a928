package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.products.ProductsPresenter;
import com.lorrerel.view.main.products.entitlement.ProductsActivePresenter;
import com.lorrerel.view.main.products.catalogue.ProductsCataloguePresenter;
import com.lorrerel.view.main.products.catalogue.document.documentContent.ProductDocumentContentPresenter;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsPresenter;
import com.lorrerel.view.main.reconnect.ProductsRequestsPresenter;

import java.util.List;

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class ProductsModule extends m implements c.g.a.b_2 {
    public static final ProductsModule instance = new ProductsModule();

    ProductsModule() {
        super(1);
    }

    public final void define(org.koin.b.b_2 scopeDsl) {
        l.b(scopeDsl, "$receiver");
        c.g.a.m itemFactory = ProductsPresenterDef.INSTANCE;
        org.koin.a.h.a_2 qualifier = null;
        org.koin.a.b.d definitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry = scopeDsl.a();
        f options = new f(false, false);
        List extraTypes = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition = new org.koin.a.b.a_2(registry, v.a(ProductsPresenter.class), qualifier, itemFactory, org.koin.a.b.e.Single, extraTypes, options, null, null, 384, null);
        org.koin.a.j.c_2.a(registry, beanDefinition, false, 2, null);
        c.g.a.m itemFactory2 = ProductsCataloguePresenterDef.INSTANCE;
        org.koin.a.b.d definitions2 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry2 = scopeDsl.a();
        f options2 = new f(false, false);
        List extraTypes2 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition2 = new org.koin.a.b.a_2(registry2, v.a(ProductsCataloguePresenter.class), qualifier, itemFactory2, org.koin.a.b.e.Single, extraTypes2, options2, null, null, 384, null);
        org.koin.a.j.c_2.a(registry2, beanDefinition2, false, 2, null);
        c.g.a.m itemFactory3 = ProductsActivePresenterFactory.instance;
        org.koin.a.b.d definitions3 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry3 = scopeDsl.a();
        f options3 = new f(false, false);
        List extraTypes3 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition3 = new org.koin.a.b.a_2(registry3, v.a(ProductsActivePresenter.class), qualifier, itemFactory3, org.koin.a.b.e.Single, extraTypes3, options3, null, null, 384, null);
        org.koin.a.j.c_2.a(registry3, beanDefinition3, false, 2, null);
        c.g.a.m itemFactory4 = ProductDocumentsPresenterFactory.instance;
        org.koin.a.b.d definitions4 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry4 = scopeDsl.a();
        f options4 = new f(false, false);
        List extraTypes4 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition4 = new org.koin.a.b.a_2(registry4, v.a(ProductDocumentsPresenter.class), qualifier, itemFactory4, org.koin.a.b.e.Single, extraTypes4, options4, null, null, 384, null);
        org.koin.a.j.c_2.a(registry4, beanDefinition4, false, 2, null);
        c.g.a.m itemFactory5 = ProductDocumentContentPresenterFactory.instance;
        org.koin.a.b.d definitions5 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry5 = scopeDsl.a();
        f options5 = new f(false, false);
        List extraTypes5 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition5 = new org.koin.a.b.a_2(registry5, v.a(ProductDocumentContentPresenter.class), qualifier, itemFactory5, org.koin.a.b.e.Factory, extraTypes5, options5, null, null, 384, null);
        org.koin.a.j.c_2.a(registry5, beanDefinition5, false, 2, null);
        c.g.a.m itemFactory6 = ProductsRequestsPresenterFactory.instance;
        org.koin.a.b.d definitions6 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry6 = scopeDsl.a();
        f options6 = new f(false, false);
        List extraTypes6 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition6 = new org.koin.a.b.a_2(registry6, v.a(ProductsRequestsPresenter.class), qualifier, itemFactory6, org.koin.a.b.e.Single, extraTypes6, options6, null, null, 384, null);
        org.koin.a.j.c_2.a(registry6, beanDefinition6, false, 2, null);
    }

    @Override // c.g.a.b_2
    public final Object invoke(Object obj) {
        define((org.koin.b.b_2) obj);
        return y.a;
    }
}
