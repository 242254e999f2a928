/*
 * Supplies a constant true through Function0, boxed by invoke from isEnabled.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrueSupplier extends Lambda
	implements Function0 {
	public static final TrueSupplier INSTANCE;

	static {
		INSTANCE = new TrueSupplier();
	}

	TrueSupplier() {
		super(0);
	}

	public final boolean isEnabled() {
		return true;
	}

	@Override
	public Object invoke() {
		// Autoboxing yields Boolean.TRUE on every call.
		return this.isEnabled();
	}
}
