/*
 * Supplies an empty list of ProductType values as a Kotlin Function0, with invoke delegating to
 * emptyList.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.profinanceapi.models.enums.ProductType;

import java.util.List;

final class EmptyProductTypeListSupplier extends Lambda
	implements Function0 {
	public static final EmptyProductTypeListSupplier INSTANCE;

	static {
		INSTANCE = new EmptyProductTypeListSupplier();
	}

	EmptyProductTypeListSupplier() {
		super(0);
	}

	public final List<ProductType> emptyList() {
		// Kotlin's emptyList result is read-only, so a caller that tries to add to it gets
		// UnsupportedOperationException.
		return CollectionsKt.emptyList();
	}

	@Override
	public Object invoke() {
		return this.emptyList();
	}
}
