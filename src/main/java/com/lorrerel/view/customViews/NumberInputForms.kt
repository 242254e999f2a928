package com.lorrerel.view.customViews

import java.math.BigDecimal

/** Kotlin form of [NumberInputListenersKt.onNumberChangedListener]: the number typed while the field has focus. */
fun NumberInputText.onNumberChangedListener(listener: (BigDecimal) -> Unit) =
    NumberInputListenersKt.onNumberChangedListener(this, listener)
