package com.lorrerel.view.main.marketOperation;

import android.text.InputFilter;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.utils.filters.InputFilterNumber;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0000\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n¢\u0006\u0004\b\u0003\u0010\u0004"}, d2 = {"<anonymous>", "", "Landroid/text/InputFilter;", "invoke", "()[Landroid/text/InputFilter;"})
final class DecimalInputFilterProvider extends Lambda<InputFilter[]> implements kotlin.jvm.functions.Function0<InputFilter[]> {
    public static final DecimalInputFilterProvider INSTANCE = new DecimalInputFilterProvider();

    DecimalInputFilterProvider() {
        super(0);
    }

    public final InputFilter[] provide() {
        // 28 is the default-arguments mask; the trailing null is its marker
        return new InputFilter[]{new InputFilterNumber(true, true, 0.0, 0.0, 0, 28, null)};
    }

    @Override
    public InputFilter[] invoke() {
        return provide();
    }
}
