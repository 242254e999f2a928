package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.g.b.v;
import c.n_2;
import c.y;

import com.lorrerel.view.main.MainActivity;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainActivityScopeModule extends m implements c.g.a.b_2
{
    public static final MainActivityScopeModule instance;

    MainActivityScopeModule() {
        super(1);
    }

    public final void declareMainActivity(final org.koin.a.f.a_2 $receiver) {
        l.b($receiver, "$receiver");
        $receiver.a((org.koin.a.h.a_2) new org.koin.a.h.d(v.a(MainActivity.class)), (c.g.a.b_2) ScopeSettingsDefinitions.instance);
    }

    @Override
    public Object invoke(final Object o) {
        this.declareMainActivity((org.koin.a.f.a_2) o);
        return y.a;
    }

    static {
        instance = new MainActivityScopeModule();
    }
}
