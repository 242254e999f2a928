package com.lorrerel.utils;

import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class KeyItemUtil {
    public static final Companion Companion = new Companion();

    /** Pads a grid's items with empty ones to whole rows of spanNumber (Companion.addEmptyItemForGridView). */
    public static void applySpans(List<KeyItem> list, int spanNumber) {
        Companion.addEmptyItemForGridView(list, spanNumber);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Appends to the end of the list, so the list must be mutable.
         */
        public final void addEmptyItemForGridView(@NotNull List<KeyItem> list, int spanNumber) {
            Intrinsics.checkParameterIsNotNull(list, "keyItem");
            // Pads the list with empty items so its size becomes a multiple of spanNumber
            int size = (spanNumber - (list.size() % spanNumber)) % spanNumber;
            SingleKeyItem[] items = new SingleKeyItem[size];
            for (int i = 0; i < size; i++) {
                // Each padding item is a new placeholder with empty strings.
                items[i] = new SingleKeyItem("", "", 0, 0, 0, null, null, 124, null);
            }
            list.addAll(kotlin.collections.ArraysKt.toList(items));
        }

        /** Pads the list to whole rows (= addEmptyItemForGridView), under the portfolio rows' name. */
        public final void alignToSpanCount(@NotNull List<KeyItem> list, int spanNumber) {
            addEmptyItemForGridView(list, spanNumber);
        }
    }
}
