package com.lorrerel.view.customViews.closequantity;

import c.g.a.b_2;
import c.g.b.l;
import c.g.b.m;
import c.n_2;
import c.y;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\0\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u00022\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "T", "it", "", "invoke"})
final class EmptyListAction extends m implements b_2 {
    public static final EmptyListAction INSTANCE = new EmptyListAction();

    public final void consume(List list) {
        l.b(list, "it");
    }

    @Override
    public Object invoke(Object obj) {
        consume((List) obj);
        return y.a;
    }

    EmptyListAction() {
        super(1);
    }
}
