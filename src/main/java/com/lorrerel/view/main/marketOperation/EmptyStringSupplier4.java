/*
 * Acts as a Function0 that yields the empty string on each call.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStringSupplier4 extends Lambda
	implements Function0 {
	public static final EmptyStringSupplier4 INSTANCE;

	static {
		INSTANCE = new EmptyStringSupplier4();
	}

	EmptyStringSupplier4() {
		super(0);
	}

	public final String empty() {
		// The result is empty but not null, so callers can use it without a null check.
		return "";
	}

	@Override
	public Object invoke() {
		return this.empty();
	}
}
