package com.lorrerel.utils.extensions;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigDecimal;

@Metadata(mv = {1, 1, 15}, d1 = "\0$\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0006\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u001a\n\u0010\t\u001a\u00020\u0002*\u00020\u0002\u001a\u001a\u0010\n\u001a\u00020\u000b*\u00020\u00022\u0006\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000e\"\u0017\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0017\u0010\u0005\u001a\u00020\u0006*\u0004\u0018\u00010\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000f", d2 = {"bigDecimal", "Ljava/math/BigDecimal;", "", "getBigDecimal", "(Ljava/lang/String;)Ljava/math/BigDecimal;", "double", "", "getDouble", "(Ljava/lang/String;)D", "clone", "setSubStringColor", "Landroid/text/SpannableString;", "subString", "color", "", "app_SampleRelease"})
public final class StringExtensionsKt {
    public static final BigDecimal getBigDecimal(String str) {
        String normalized;
        if (str == null || (normalized = StringsKt.replace(str, ',', '.', false)) == null) {
            normalized = "";
        }
        CharSequence charSequence = normalized;
        if (!(charSequence.length() == 0 || StringsKt.isBlank(charSequence) || Intrinsics.areEqual(normalized, "-"))) {
            if (Intrinsics.areEqual(normalized, "-.")) {
                BigDecimal zero = BigDecimal.ZERO;
                Intrinsics.checkExpressionValueIsNotNull(zero, "BigDecimal.ZERO");
                return zero;
            } else if (StringsKt.first(charSequence) == '.') {
                StringBuilder sb = new StringBuilder();
                sb.append('0');
                sb.append(normalized);
                return new BigDecimal(sb.toString());
            } else if (normalized.length() == 1 && StringsKt.first(charSequence) == '.') {
                BigDecimal zero = BigDecimal.ZERO;
                Intrinsics.checkExpressionValueIsNotNull(zero, "BigDecimal.ZERO");
                return zero;
            } else if (StringsKt.last(charSequence) == '.') {
                StringBuilder sb = new StringBuilder();
                sb.append(normalized);
                sb.append('0');
                return new BigDecimal(sb.toString());
            } else {
                return new BigDecimal(normalized);
            }
        }
        BigDecimal zero = BigDecimal.ZERO;
        Intrinsics.checkExpressionValueIsNotNull(zero, "BigDecimal.ZERO");
        return zero;
    }

    public static final double getDouble(String str) {
        String normalized;
        if (str == null || (normalized = StringsKt.replace(str, ',', '.', false)) == null) {
            normalized = "";
        }
        CharSequence charSequence = normalized;
        if (!(charSequence.length() == 0 || StringsKt.isBlank(charSequence) || Intrinsics.areEqual(normalized, "-"))) {
            if (!Intrinsics.areEqual(normalized, "-.")) {
                if (StringsKt.first(charSequence) == '.') {
                    StringBuilder sb = new StringBuilder();
                    sb.append('0');
                    sb.append(normalized);
                    normalized = sb.toString();
                } else if (normalized.length() != 1 || StringsKt.first(charSequence) != '.') {
                    if (StringsKt.last(charSequence) == '.') {
                        StringBuilder sb = new StringBuilder();
                        sb.append(normalized);
                        sb.append('0');
                        normalized = sb.toString();
                    }
                } else {
                    return 0.0;
                }
                return Double.parseDouble(normalized);
            } else {
                return 0.0;
            }
        }
        return 0.0;
    }

    public static final String clone(String str) {
        Intrinsics.checkParameterIsNotNull(str, "$this$clone");
        return new String() + str;
    }

    public static final SpannableString setSubStringColor(String str, String subString, int color) {
        Intrinsics.checkParameterIsNotNull(str, "$this$setSubStringColor");
        Intrinsics.checkParameterIsNotNull(subString, "subString");
        SpannableString spannableString = new SpannableString(str);
        int indexOf = StringsKt.indexOf(str, subString, 0, false);
        spannableString.setSpan(new ForegroundColorSpan(color), indexOf, subString.length() + indexOf, 33);
        return spannableString;
    }
}
