package com.lorrerel.view.customViews.closequantity;

import c.g.a.a_2;
import c.g.b.m;
import c.n_2;
import c.y;

@Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "T", "invoke"})
final class EmptyCancelAction extends m implements a_2 {
    public static final EmptyCancelAction INSTANCE = new EmptyCancelAction();

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return y.a;
    }

    EmptyCancelAction() {
        super(0);
    }
}
