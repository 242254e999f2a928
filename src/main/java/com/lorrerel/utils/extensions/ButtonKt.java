package com.lorrerel.utils.extensions;

import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonKt {
    public static final void underline(Button $this$underline) {
        Intrinsics.checkParameterIsNotNull($this$underline, "$this$underline");
        // 8 is Paint.UNDERLINE_TEXT_FLAG, and the OR keeps all existing paint flags.
        $this$underline.setPaintFlags($this$underline.getPaintFlags() | 8);
    }
}
