/*
 * Yields the empty string on each invoke and holds no fields besides its INSTANCE.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStringSupplier5 extends Lambda
	implements Function0 {
	public static final EmptyStringSupplier5 INSTANCE;

	static {
		INSTANCE = new EmptyStringSupplier5();
	}

	EmptyStringSupplier5() {
		// Passing 0 records the zero-argument arity in the Lambda base.
		super(0);
	}

	public final String empty() {
		return "";
	}

	@Override
	public Object invoke() {
		return this.empty();
	}
}
