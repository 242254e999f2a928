/*
 * Alert setup callback that takes one argument. Applied to a DialogAlert, it adds a message
 * provider that returns the stored text whatever dialog it is given.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.IDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ErrorAlertAction extends Lambda implements Function1 {

    final String message;

    ErrorAlertAction(String str) {
        super(1);
        this.message = str;
    }

    public final void configure(@NotNull DialogAlert receiver) {
        receiver.appendMessage(new Function1<IDialog, String>() {

            @Override
            public String invoke(IDialog it) {
                return ErrorAlertAction.this.message;
            }
        });
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped invoke casts its argument to DialogAlert, so any other argument throws
        // ClassCastException. It returns Unit, as a Kotlin function with no result must.
        this.configure((DialogAlert) p1);
        return Unit.INSTANCE;
    }
}
