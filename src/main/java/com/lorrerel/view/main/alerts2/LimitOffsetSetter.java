package com.lorrerel.view.main.alerts2;

import c.g.b.l;
import c.g.b.m;
import c.m.n;
import c.n_2;
import c.y;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
final class LimitOffsetSetter extends m implements c.g.a.b_2 {
    public static final LimitOffsetSetter INSTANCE = new LimitOffsetSetter();

    LimitOffsetSetter() {
        super(1);
    }

    // text that is not a number is stored as 1
    public final void setValue(String it) {
        l.b(it, "it");
        AppSession app = AppSession.instance;
        Long value = n.f(it);
        app.setLimitOffset(value != null ? value.longValue() : 1L);
    }

    public Object invoke(Object obj) {
        setValue((String) obj);
        return y.a;
    }
}
