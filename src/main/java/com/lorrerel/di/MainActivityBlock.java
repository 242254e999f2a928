package com.lorrerel.di;

import com.lorrerel.view.main.MainActivity;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lorg/koin/core/module/Module;", "invoke"})
final class MainActivityBlock extends c.g.b.m implements c.g.a.b_2 {
    public static final MainActivityBlock instance = new MainActivityBlock();

    MainActivityBlock() {
        super(1);
    }

    public final void defineActivity(org.koin.a.f.a_2 module) {
        c.g.b.l.b(module, "$receiver");
        // Scope bound to MainActivity, filled by ScopeDefinitionBlock
        module.a((org.koin.a.h.a_2) new org.koin.a.h.d(c.g.b.v.a(MainActivity.class)),
                (c.g.a.b_2) ScopeDefinitionBlock.instance);
    }

    @Override
    public Object invoke(Object receiver) {
        defineActivity((org.koin.a.f.a_2) receiver);
        return c.y.a;
    }
}
