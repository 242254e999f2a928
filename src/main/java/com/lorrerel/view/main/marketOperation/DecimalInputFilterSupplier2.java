/*
 * Supplies a set of text-field input filters through Kotlin's Function0 interface: invoke
 * delegates to createFilters, which builds a new single-element array on every call.
 */
package com.lorrerel.view.main.marketOperation;

import android.text.InputFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.filters.InputFilterNumber;

final class DecimalInputFilterSupplier2 extends Lambda
	implements Function0 {
	public static final DecimalInputFilterSupplier2 INSTANCE;

	static {
		INSTANCE = new DecimalInputFilterSupplier2();
	}

	DecimalInputFilterSupplier2() {
		super(0);
	}

	public final InputFilter[] createFilters() {
		// Nothing is cached, so changing the returned array never affects another caller.
		return new InputFilter[]{new InputFilterNumber(true, true, 0.0, 0.0, 0, 28, null)};
	}

	@Override
	public Object invoke() {
		return this.createFilters();
	}
}
