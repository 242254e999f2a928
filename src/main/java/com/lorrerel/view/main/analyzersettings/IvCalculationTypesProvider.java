package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "invoke"})
final class IvCalculationTypesProvider extends Lambda implements Function0 {
    public static final IvCalculationTypesProvider INSTANCE = new IvCalculationTypesProvider();

    IvCalculationTypesProvider() {
        super(0);
    }

    public final List<EQuoteBarType> getIvCalculationTypes() {
        return kotlin.collections.CollectionsKt.listOf(new EQuoteBarType[]{EQuoteBarType.ASK, EQuoteBarType.BID, EQuoteBarType.TRADE});
    }

    @Override
    public Object invoke() {
        return getIvCalculationTypes();
    }
}
