/*
 * Returns false from invoke as a boxed Boolean, with isDisabled giving the primitive value.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseSupplier extends Lambda
	implements Function0 {
	public static final FalseSupplier INSTANCE;

	static {
		INSTANCE = new FalseSupplier();
	}

	FalseSupplier() {
		super(0);
	}

	public final boolean isDisabled() {
		return false;
	}

	@Override
	public Object invoke() {
		// The boolean is autoboxed to Boolean here.
		return this.isDisabled();
	}
}
