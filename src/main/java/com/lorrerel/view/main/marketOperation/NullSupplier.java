/*
 * Supplies null through Function0; the Void return type admits no other value.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullSupplier extends Lambda
	implements Function0 {
	public static final NullSupplier INSTANCE;

	static {
		INSTANCE = new NullSupplier();
	}

	NullSupplier() {
		super(0);
	}

	public final Void nothing() {
		return null;
	}

	@Override
	public Object invoke() {
		// Callers always receive null from invoke.
		return this.nothing();
	}
}
