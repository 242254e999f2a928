package com.lorrerel.view.main.alerts2;

import com.lorrerel.utils.filters.InputFilterNumber;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0004\b\u0003\u0010\u0004"}, d2 = {"<anonymous>", "", "Landroid/text/InputFilter;", "invoke", "()[Landroid/text/InputFilter;"})
final class TaDaysFilterFactory extends kotlin.jvm.internal.Lambda<android.text.InputFilter[]> implements kotlin.jvm.functions.Function0<android.text.InputFilter[]> {
    public static final com.lorrerel.view.main.alerts2.TaDaysFilterFactory INSTANCE = new com.lorrerel.view.main.alerts2.TaDaysFilterFactory();
    
    TaDaysFilterFactory() {
        super(0);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.text.InputFilter[] getFilters() {
        return new android.text.InputFilter[]{new InputFilterNumber(false, false, 1.0, 7.0, 0, 19, null)};
    }

    @java.lang.Override()
    public android.text.InputFilter[] invoke() {
        return getFilters();
    }
}
