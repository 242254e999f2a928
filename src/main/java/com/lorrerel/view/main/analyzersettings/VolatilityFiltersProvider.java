package com.lorrerel.view.main.analyzersettings;

import android.text.InputFilter;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.utils.filters.InputFilterNumber;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"<anonymous>",
        "", "Landroid/text/InputFilter;", "invoke", "()[Landroid/text/InputFilter;"})
final class VolatilityFiltersProvider
extends Lambda<InputFilter[]>
implements kotlin.jvm.functions.Function0<InputFilter[]> {
    public static final VolatilityFiltersProvider INSTANCE;

    static {
        INSTANCE = new VolatilityFiltersProvider();
    }

    VolatilityFiltersProvider() {
        super(0);
    }

    @Override
    public final InputFilter[] invoke() {
        return new InputFilter[]{(InputFilter)new InputFilterNumber(true, true, -1.0E7, 1.0E7, 2)};
    }
}
