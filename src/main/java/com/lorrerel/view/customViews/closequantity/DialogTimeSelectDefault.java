package com.lorrerel.view.customViews.closequantity;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Date;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Ljava/util/Date;", "invoke"})
final class DialogTimeSelectDefault extends Lambda<Unit> implements Function1<Date, Unit> {
    public static final DialogTimeSelectDefault INSTANCE = new DialogTimeSelectDefault();

    DialogTimeSelectDefault() {
        super(1);
    }

    @Override
    public Unit invoke(Date it) {
        return Unit.INSTANCE;
    }
}
