package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.customViews.closequantity.DialogAlert;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\u00020\u0002H\n¢\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogAlert;", "invoke"})
final class DialogAlertConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DialogAlertConfigurer INSTANCE = new DialogAlertConfigurer();

    DialogAlertConfigurer() {
        super(1);
    }

    public final void configure(DialogAlert dialogAlert) {
        Intrinsics.checkParameterIsNotNull(dialogAlert, "$receiver");
        dialogAlert.appendMessage(PositionSizeErrorTextProvider.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        configure((DialogAlert) p1);
        return Unit.INSTANCE;
    }
}
