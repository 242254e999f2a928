package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
final class IvCalculationTitlesProvider extends Lambda implements Function0 {
    public static final IvCalculationTitlesProvider INSTANCE = new IvCalculationTitlesProvider();

    IvCalculationTitlesProvider() {
        super(0);
    }

    public final List<String> getIvCalculationTitles() {
        return kotlin.collections.CollectionsKt.listOf(new String[]{StringManager.instance.getString(R.string.wl_ask), StringManager.instance.getString(R.string.wl_bid), StringManager.instance.getString(R.string.wl_last)});
    }

    @Override
    public Object invoke() {
        return getIvCalculationTitles();
    }
}
