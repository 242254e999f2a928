/*
 * Accepts a ProductType through Function1, checks that it is not null and otherwise ignores it,
 * returning Unit from invoke.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.profinanceapi.models.enums.ProductType;

final class ProductTypeConsumer extends Lambda
	implements Function1 {
	public static final ProductTypeConsumer INSTANCE;

	static {
		INSTANCE = new ProductTypeConsumer();
	}

	ProductTypeConsumer() {
		super(1);
	}

	public final void accept(ProductType productType) {
		// A null argument throws here, with a message naming the parameter it.
		Intrinsics.checkParameterIsNotNull(productType, "it");
	}

	@Override
	public Object invoke(Object object) {
		// An argument that is not an ProductType fails this cast.
		this.accept((ProductType) object);
		// Unit is the required Function1 result.
		return Unit.INSTANCE;
	}
}
