/*
 * Supplies the integer zero through Function0; invoke boxes the value returned by zero.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroIntSupplier extends Lambda
	implements Function0 {
	public static final ZeroIntSupplier INSTANCE;

	static {
		INSTANCE = new ZeroIntSupplier();
	}

	ZeroIntSupplier() {
		super(0);
	}

	public final int zero() {
		return 0;
	}

	@Override
	public Object invoke() {
		// Autoboxing returns a cached Integer for 0.
		return this.zero();
	}
}
