package com.lorrerel.view.main.marketOperation;

import c.g.b.l;
import c.g.b.m;
import c.n_2;
import c.y;

import com.lorrerel.view.customViews.closequantity.DialogAlert;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\u00020\u0002H\n¢\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogAlert;", "invoke"})
final class DialogAlertConfigurer extends m implements c.g.a.b_2 {
    public static final DialogAlertConfigurer INSTANCE = new DialogAlertConfigurer();

    DialogAlertConfigurer() {
        super(1);
    }

    public final void configure(DialogAlert dialogAlert) {
        l.b(dialogAlert, "$receiver");
        dialogAlert.appendMessage((c.g.a.b_2) PositionSizeErrorTextProvider.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        configure((DialogAlert) p1);
        return y.a;
    }
}
