/*
 * Underlines a button's text by turning on the underline paint flag; repeat calls change nothing
 * further because the flag is already set.
 */
package com.lorrerel.utils.extensions;

import android.graphics.Paint;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonKt {
    public static final void underline(Button $this$underline) {
        Intrinsics.checkParameterIsNotNull($this$underline, "$this$underline");
        // The OR keeps all existing paint flags.
        $this$underline.setPaintFlags($this$underline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
