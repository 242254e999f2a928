package com.lorrerel.view.main.marketOperation;

import c.g.b.m;
import c.n_2;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010 \n\u0002\u0010\b\n\u0000\u0010\u0000\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n¢\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "", "invoke"})
final class EmptyIntegerListProvider extends m implements c.g.a.a_2 {
    public static final EmptyIntegerListProvider INSTANCE = new EmptyIntegerListProvider();

    EmptyIntegerListProvider() {
        super(0);
    }

    public final List<Integer> provide() {
        return c.a.m.a();
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
