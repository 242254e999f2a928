package com.lorrerel.core.managers.strings;

import android.content.Context;

import com.lorrerel.core.managers.strings.holders.ContextStringHolder;
import com.lorrerel.core.managers.strings.holders.IStringHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide holder of the string source; getString only works after initContextHolder has been
 * called.
 */
public final class StringManager {
	private static IStringHolder stringHolder;

	public static final StringManager instance = new StringManager();

	public static final StringManager INSTANCE = instance;

	private StringManager() {

	}

	@NotNull
	public final String getString(int id) {
		IStringHolder holder = this.stringHolder;
		String string;
		String result;

		if(holder != null) {
			string = holder.getString(id);
			result = string;
		} else {
			result = null;
		}

		// Never returns null: with no holder yet, or an id the holder cannot resolve, the literal
		// text "null" comes back.
		return result != null ? result : "null";
	}

	public final void initContextHolder(@NotNull Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");

		// Each call replaces the holder; the last context given wins.
		stringHolder = (IStringHolder)(new ContextStringHolder(context));
	}
}
