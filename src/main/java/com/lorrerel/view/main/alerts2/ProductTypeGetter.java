package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.ProductType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "invoke"})
final class ProductTypeGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProductTypeGetter INSTANCE = new ProductTypeGetter();

    ProductTypeGetter() {
        super(0);
    }

    public final ProductType getValue() {
        return AppSession.instance.getProductType();
    }

    public Object invoke() {
        return getValue();
    }
}
