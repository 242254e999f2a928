package com.lorrerel.view.main.marketOperation;

import c.g.b.l;
import c.g.b.m;
import c.n_2;
import c.y;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n¢\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"})
final class NoOpStringConsumer2 extends m implements c.g.a.b_2 {
    public static final NoOpStringConsumer2 INSTANCE = new NoOpStringConsumer2();

    NoOpStringConsumer2() {
        super(1);
    }

    public final void accept(String it) {
        l.b(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        accept((String) p1);
        return y.a;
    }
}
