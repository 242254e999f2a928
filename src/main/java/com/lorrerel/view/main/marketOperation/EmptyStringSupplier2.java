/*
 * Returns an empty string whenever invoked, with no state and no side effects.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStringSupplier2 extends Lambda
	implements Function0 {
	public static final EmptyStringSupplier2 INSTANCE;

	static {
		// The single instance is built once, when the class is initialized.
		INSTANCE = new EmptyStringSupplier2();
	}

	EmptyStringSupplier2() {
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
