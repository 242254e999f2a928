/*
 * Supplies an empty String list through Function0; invoke returns the result of emptyList.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class EmptyStringListSupplier extends Lambda
	implements Function0 {
	public static final EmptyStringListSupplier INSTANCE;

	static {
		INSTANCE = new EmptyStringListSupplier();
	}

	EmptyStringListSupplier() {
		super(0);
	}

	public final List<String> emptyList() {
		// The list is read-only and holds no elements, so iterating it does nothing.
		return CollectionsKt.emptyList();
	}

	@Override
	public Object invoke() {
		return this.emptyList();
	}
}
