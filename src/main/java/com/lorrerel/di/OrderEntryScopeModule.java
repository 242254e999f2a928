package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.marketOperation.orderEntry.OrderEntryPresenter;
import com.lorrerel.view.main.marketOperationSimple.switchmap.SimpleOEPresenter;
import com.lorrerel.view.main.snapshot.SnapshotPresenter;

import java.util.List;

import org.koin.a.b.f;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2={"<anonymous>", "", "Lorg/koin/dsl/ScopeDSL;", "invoke"})
final class OrderEntryScopeModule extends m implements c.g.a.b_2 {
    public static final OrderEntryScopeModule INSTANCE = new OrderEntryScopeModule();

    OrderEntryScopeModule() {
        super(1);
    }

    public final void registerOrderEntryDefinitions(org.koin.b.b_2 receiver) {
        l.b(receiver, "$receiver");
        // Each block saves one single-kind definition into the scope's definition
        c.g.a.m orderEntryDefinition = (c.g.a.m) OrderEntryPresenterFactory.INSTANCE;
        org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
        org.koin.a.b.d definitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 orderEntryScope = receiver.a();
        f orderEntryOptions = new f(false, false);
        List orderEntryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(orderEntryScope,
                new org.koin.a.b.a_2(orderEntryScope, v.a(OrderEntryPresenter.class), qualifier, orderEntryDefinition,
                org.koin.a.b.e.Single, orderEntryTypes, orderEntryOptions, null, null, 384, null), false, 2, null);

        c.g.a.m orderDefinition = (c.g.a.m) OrderPresenterFactory.INSTANCE;
        org.koin.a.b.d orderDefinitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 orderScope = receiver.a();
        f orderOptions = new f(false, false);
        List orderTypes = c.a.m.a();
        org.koin.a.j.c_2.a(orderScope,
                new org.koin.a.b.a_2(orderScope, v.a(OrderPresenter.class), qualifier, orderDefinition,
                org.koin.a.b.e.Single, orderTypes, orderOptions, null, null, 384, null), false, 2, null);

        c.g.a.m simpleOrderEntryDefinition = (c.g.a.m) SimpleOEPresenterFactory.INSTANCE;
        org.koin.a.b.d simpleOrderEntryDefinitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 simpleOrderEntryScope = receiver.a();
        f simpleOrderEntryOptions = new f(false, false);
        List simpleOrderEntryTypes = c.a.m.a();
        org.koin.a.j.c_2.a(simpleOrderEntryScope,
                new org.koin.a.b.a_2(simpleOrderEntryScope, v.a(SimpleOEPresenter.class), qualifier, simpleOrderEntryDefinition,
                org.koin.a.b.e.Single, simpleOrderEntryTypes, simpleOrderEntryOptions, null, null, 384, null), false, 2, null);

        c.g.a.m snapshotDefinition = (c.g.a.m) SnapshotPresenterFactory.INSTANCE;
        org.koin.a.b.d snapshotDefinitions = org.koin.a.b.d.a;
        org.koin.a.j.c_2 snapshotScope = receiver.a();
        f snapshotOptions = new f(false, false);
        List snapshotTypes = c.a.m.a();
        org.koin.a.j.c_2.a(snapshotScope,
                new org.koin.a.b.a_2(snapshotScope, v.a(SnapshotPresenter.class), qualifier, snapshotDefinition,
                org.koin.a.b.e.Single, snapshotTypes, snapshotOptions, null, null, 384, null), false, 2, null);
    }

    @Override
    public final Object invoke(Object obj) {
        registerOrderEntryDefinitions((org.koin.b.b_2) obj);
        return y.a;
    }
}
