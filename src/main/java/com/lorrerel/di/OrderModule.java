package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.marketOperation.orderModify.OrderModifyPresenter;

import java.util.List;

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class OrderModule extends m implements c.g.a.b_2 {
    public static final OrderModule instance = new OrderModule();

    OrderModule() {
        super(1);
    }

    public final void define(org.koin.b.b_2 scopeDsl) {
        l.b(scopeDsl, "$receiver");
        c.g.a.m itemFactory = OrderModifyPresenterFactory.instance;
        org.koin.a.h.a_2 qualifier = null;
        org.koin.a.b.d definitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry = scopeDsl.a();
        f options = new f(false, false);
        List extraTypes = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition = new org.koin.a.b.a_2(registry, v.a(OrderModifyPresenter.class), qualifier, itemFactory, org.koin.a.b.e.Single, extraTypes, options, null, null, 384, null);
        org.koin.a.j.c_2.a(registry, beanDefinition, false, 2, null);
        c.g.a.m itemFactory2 = OrderPresenterFactory.instance;
        org.koin.a.b.d definitions2 = org.koin.a.b.d.a;
        org.koin.a.j.c_2 registry2 = scopeDsl.a();
        f options2 = new f(false, false);
        List extraTypes2 = c.a.m.a();
        org.koin.a.b.a_2 beanDefinition2 = new org.koin.a.b.a_2(registry2, v.a(OrderPresenter.class), qualifier, itemFactory2, org.koin.a.b.e.Single, extraTypes2, options2, null, null, 384, null);
        org.koin.a.j.c_2.a(registry2, beanDefinition2, false, 2, null);
    }

    @Override // c.g.a.b_2
    public final Object invoke(Object obj) {
        define((org.koin.b.b_2) obj);
        return y.a;
    }
}
