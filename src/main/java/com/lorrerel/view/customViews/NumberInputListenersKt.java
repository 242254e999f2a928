/*
 * Helpers that attach a TextWatcher to a NumberInputText, parse its text with parseNumber into a
 * BigDecimal and pass the result to a listener. onNumberChangedListener fires from onTextChanged
 * with the new text. afterNumberChangedListener fires from afterTextChanged with the final
 * Editable. Both ignore changes made while the field does not have focus, for example text set
 * from code while another view is focused.
 */
package com.lorrerel.view.customViews;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumberInputListenersKt {

    public static final void onNumberChangedListener(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.customViews.NumberInputText $this$onNumberChangedListener, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super java.math.BigDecimal, kotlin.Unit> listener) {
        // Each call adds a new watcher and never removes older ones, so registering twice calls
        // back twice per change.
        $this$onNumberChangedListener.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if ($this$onNumberChangedListener.isFocused()) {
                    listener.invoke($this$onNumberChangedListener.parseNumber(text.toString()));
                }
            }
        });
    }

    public static final void afterNumberChangedListener(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.customViews.NumberInputText $this$afterNumberChangedListener, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super java.math.BigDecimal, kotlin.Unit> listener) {
        $this$afterNumberChangedListener.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole Editable after the edit is applied, so the listener sees the
                // complete new value.
                if ($this$afterNumberChangedListener.isFocused()) {
                    listener.invoke($this$afterNumberChangedListener.parseNumber(editable.toString()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }
}
