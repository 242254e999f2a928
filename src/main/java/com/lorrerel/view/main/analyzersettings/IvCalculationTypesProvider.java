package com.lorrerel.view.main.analyzersettings;

import c.g.a.a_2;
import c.g.b.m;
import c.n_2;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "invoke"})
final class IvCalculationTypesProvider extends m implements a_2 {
    public static final IvCalculationTypesProvider INSTANCE = new IvCalculationTypesProvider();

    IvCalculationTypesProvider() {
        super(0);
    }

    public final List<EQuoteBarType> getIvCalculationTypes() {
        return c.a.m.b(new EQuoteBarType[]{EQuoteBarType.ASK, EQuoteBarType.BID, EQuoteBarType.TRADE});
    }

    @Override
    public Object invoke() {
        return getIvCalculationTypes();
    }
}
