/*
 * Describes the fields shown for a group of positions. Each constant has a label string and key
 * and value view ids, and these ids are the same position view ids that PositionDataField uses.
 * Its Companion offers the same null-returning name lookup as the other field enums.
 */
package com.lorrerel.core.processors;

import com.lorrerel.colmex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * TOTAL_QTY and NET_QTY share one triple, and GROSS_PL and NET_PL share another under the pl_pnl
 * label, so each pair renders into the same row. By contrast, PositionDataField.GROSS_PL has its
 * own gross label.
 */
public enum PositionGroupDataField {

		TOTAL_QTY(R.string.pl_quantity, R.id.id_position_quantity_key, R.id.id_position_quantity_value),
		NET_QTY(R.string.pl_quantity, R.id.id_position_quantity_key, R.id.id_position_quantity_value),
		CURRENT_PRICE(R.string.pl_current_price, R.id.id_position_current_price_key, R.id.id_position_current_price_value),
		OPEN_PRICE(R.string.pl_open_price, R.id.id_position_open_price_key, R.id.id_position_open_price_value),
        GROSS_PL(R.string.pl_pnl, R.id.id_position_pl_key, R.id.id_position_pl_value),
        NET_PL(R.string.pl_pnl, R.id.id_position_pl_key, R.id.id_position_pl_value)

;


	public final int getKeyResId() {
		return keyResId;
	}

	private final int strResId;
	private final int keyResId;
	private final int valueResId;

    PositionGroupDataField(int strResId, int keyResId, int valueResId) {
		this.strResId = strResId;
		this.keyResId = keyResId;
		this.valueResId = valueResId;
	}

	public final int getStrResId() {
		return strResId;
	}

	public final int getValueResId() {
		return valueResId;
	}

	public static final class Companion {
		private Companion() {}


		/**
		 * Returns the constant whose name() equals name exactly, or null. For example, "NET_QTY"
		 * gives NET_QTY, while "QUANTITY" gives null because that name exists only in
		 * PositionDataField.
		 */
		@Nullable
		public final PositionGroupDataField valueOfOrNull(@NotNull String name) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			for ( PositionGroupDataField positionGroupDataField : PositionGroupDataField.values()) {
				if ( Intrinsics.areEqual(positionGroupDataField.name(), name) ) return positionGroupDataField;
			}
			return null;
		}
	}

	public static final Companion Companion = new Companion();
}
