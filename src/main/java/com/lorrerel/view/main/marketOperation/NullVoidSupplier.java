/*
 * Acts as a Function0 that always produces null, since a Void method has no non-null value.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullVoidSupplier extends Lambda
	implements Function0 {
	public static final NullVoidSupplier INSTANCE;

	static {
		INSTANCE = new NullVoidSupplier();
	}

	NullVoidSupplier() {
		// Zero arity for a no-argument invoke.
		super(0);
	}

	public final Void nothing() {
		return null;
	}

	@Override
	public Object invoke() {
		return this.nothing();
	}
}
