/*
 * Returns null on every invoke, typed as Void through the nothing method.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullSupplier2 extends Lambda
	implements Function0 {
	public static final NullSupplier2 INSTANCE;

	static {
		INSTANCE = new NullSupplier2();
	}

	NullSupplier2() {
		super(0);
	}

	public final Void nothing() {
		return null;
	}

	@Override
	public Object invoke() {
		// Callers must handle the null result themselves.
		return this.nothing();
	}
}
