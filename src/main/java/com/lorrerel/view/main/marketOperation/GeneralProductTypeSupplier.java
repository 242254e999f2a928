/*
 * Supplies ProductType.GENERAL through Kotlin's Function0; invoke forwards to generalType and
 * returns the enum constant.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.profinanceapi.models.enums.ProductType;

final class GeneralProductTypeSupplier extends Lambda
	implements Function0 {
	public static final GeneralProductTypeSupplier INSTANCE;

	static {
		INSTANCE = new GeneralProductTypeSupplier();
	}

	GeneralProductTypeSupplier() {
		super(0);
	}

	public final ProductType generalType() {
		// Enum constants are singletons, so every call returns the same object.
		return ProductType.GENERAL;
	}

	@Override
	public Object invoke() {
		return this.generalType();
	}
}
