package com.lorrerel.view.main.marketOperation;

import android.text.InputFilter;

import com.lorrerel.utils.filters.InputFilterNumber;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0004\b\u0003\u0010\u0004"}, d2 = {"<anonymous>", "", "Landroid/text/InputFilter;", "invoke", "()[Landroid/text/InputFilter;"})
final class NumericFilterArraySupplier extends Lambda<InputFilter[]> implements Function0<InputFilter[]> {
    public static final NumericFilterArraySupplier INSTANCE = new NumericFilterArraySupplier();

    NumericFilterArraySupplier() {
        super(0);
    }

    public final InputFilter[] createFilters() {
        return new InputFilter[]{new InputFilterNumber(true, true)};
    }

    @Override
    public InputFilter[] invoke() {
        return createFilters();
    }
}
