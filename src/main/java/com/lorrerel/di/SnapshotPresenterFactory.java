package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;

import com.lorrerel.core.processors.SnapshotInfoMaker;
import com.lorrerel.view.main.marketOperation.OrderPresenter;
import com.lorrerel.view.main.snapshot.SnapshotPresenter;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2={"<anonymous>", "Lcom/lorrerel/view/main/snapshot/SnapshotPresenter;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class SnapshotPresenterFactory extends m<SnapshotPresenter> implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, SnapshotPresenter> {
    public static final SnapshotPresenterFactory INSTANCE = new SnapshotPresenterFactory();

    SnapshotPresenterFactory() {
        super(2);
    }

    @Override
    public final SnapshotPresenter a(org.koin.a.j.a_2 receiver, org.koin.a.g.a_2 parameters) {
        l.b(receiver, "$receiver");
        l.b(parameters, "it");
        return new SnapshotPresenter((OrderPresenter) receiver.b(v.a(OrderPresenter.class), (org.koin.a.h.a_2) null, (c.g.a.a_2) null), (SnapshotInfoMaker) receiver.b(v.a(SnapshotInfoMaker.class), (org.koin.a.h.a_2) null, (c.g.a.a_2) null));
    }
}
