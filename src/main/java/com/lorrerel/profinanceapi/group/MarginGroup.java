/*
 * Wraps a PFix field set, tagged 29 by its constructor, that carries margin data for one order.
 * Setters write the request fields and nullable getters read margin figures back. Nested groups
 * with tag 91 hold commission responses. fillMarginModeGroup copies an order into the request
 * fields, and getCommissions turns the commission responses into amounts in the account asset's
 * currency, as a total and per commission method.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.commission.CommissionMethod;
import com.lorrerel.profinanceapi.boxes.CrossRatesBox;
import com.lorrerel.profinanceapi.models.records.Commission;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.collections.IntKeyedArray;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class MarginGroup extends PFixFieldSet {
	public MarginGroup() {
		setTag(29);
	}

	@Override
	public PFixFieldSet createGroup() {
		return new MarginGroup();
	}

	/**
	 * The margin getters pass null as the default to getOrDefault, so a margin field that is
	 * absent reads as null, not zero.
	 */
	@Nullable
	public final Double getBuyInitMargin() {
		return getOrDefault(PFixField.FIELD_BUY_INIT_MARGIN, null);
	}

	@Nullable
	public final Double getSellInitMargin() {
		return getOrDefault(PFixField.FIELD_SELL_INIT_MARGIN, null);
	}

	@Nullable
	public final Double getBuySuppMargin() {
		return getOrDefault(PFixField.FIELD_BUY_SUPP_MARGIN, null);
	}

	@Nullable
	public final Double getSellSuppMargin() {
		return getOrDefault(PFixField.FIELD_SELL_SUPP_MARGIN, null);
	}

	@Nullable
	public final Double getBuyWarningMargin() {
		return getOrDefault(PFixField.FIELD_BUY_WARNING_MARGIN, null);
	}

	@Nullable
	public final Double getSellWarningMargin() {
		return getOrDefault(PFixField.FIELD_SELL_WARNING_MARGIN, null);
	}

	@Nullable
	public final Double getAvailableMargin() {
		return getOrDefault(PFixField.FIELD_AVAILABLE_MARGIN, null);
	}

	public final byte getOperationType() {
		// No default is supplied here, so the field is expected to hold a number; any Number type
		// is narrowed to a byte.
		Object requiredField = getFieldValue(PFixField.FIELD_OPERATION_TYPE);
		return ((Number) requiredField).byteValue();
	}

	public final List<CommissionResponseGroup> getCommissionResponses() {
		List value;
		// Only entries that are CommissionResponseGroup instances are kept and any others are
		// dropped; with no tag-91 group the result is an empty list.
		List<?> groups = getGroup(91); // commission response groups
		if(groups != null) {
			value = new ArrayList();
			for (Object o : groups) {
				if (o instanceof CommissionResponseGroup)
					value.add(o);
			}
		} else {
			value = CollectionsKt.emptyList();
		}
		return value;
	}

	public final void setId(long value) {
		setField(PFixField.FIELD_ID, Long.valueOf(value));
	}

	public final void setInstrumentId(int value) {
		setField(PFixField.FIELD_INSTRUMENT_ID, Integer.valueOf(value));
	}

	public final void setPrice(double value) {
		setField(PFixField.FIELD_PRICE, Double.valueOf(value));
	}

	public final void setAmount(double value) {
		setField(PFixField.FIELD_AMOUNT, Double.valueOf(value));
	}

	public final void setDisclosedAmount(double value) {
		setField(PFixField.FIELD_DISCLOSED_AMOUNT, Double.valueOf(value));
	}

	public final void setOperationMode(byte value) {
		setField(PFixField.FIELD_OPERATION_MODE, Byte.valueOf(value));
	}

	public final void setAccountId(int value) {
		setField(PFixField.FIELD_ACCOUNT_ID, Integer.valueOf(value));
	}

	public final void setProductType(byte value) {
		setField(PFixField.FIELD_PRODUCT_TYPE, Byte.valueOf(value));
	}

	public final void setOperationType(byte value) {
		setField(PFixField.FIELD_OPERATION_TYPE, Byte.valueOf(value));
	}

	public final void setMarginMode(byte value) {
		setField(PFixField.FIELD_MARGIN_MODE, Byte.valueOf(value));
	}

	public final void setClientPanelType(byte value) {
		setField(PFixField.FIELD_CLIENT_PANEL_TYPE, Byte.valueOf(value));
	}

	public final void setOrderType(byte value) {
		setField(PFixField.FIELD_ORDER_TYPE, Byte.valueOf(value));
	}

	public final void setStopPrice(double value) {
		setField(PFixField.FIELD_STOP_PRICE, Double.valueOf(value));
	}

	public final void fillMarginModeGroup(@NotNull Order order, int operationMode, int marginMode) {
		setInstrumentId(order.getSymbolInfo().getInstrument().getInstrumentId());
		setId(order.getSymbolInfo().getInstrument().getId());
		setAccountId(order.getAccountId());
		// Enum ordinals and the int modes are narrowed to bytes, so their values must fit in a
		// byte.
		setClientPanelType((byte) ServerApi.getInstance().getClientType$ProfinanceApi_release().ordinal());
		setOrderType((byte) order.getOrderType());
		setAmount(order.getFilledAmount().doubleValue());
		setPrice(order.getPrice().doubleValue());
		setOperationMode((byte) operationMode);
		setProductType((byte) order.getProductType().ordinal());
		setMarginMode((byte) marginMode);

		// The disclosed amount starts from the order's init margin. For order type 23 with price2
		// set, it takes the larger of the init margin and price2. A trailing-offset price
		// overrides both. Example: init margin 100 and price2 120 on type 23 gives 120; on any
		// other type it gives 100; a trailing-offset price of 95 gives 95.
		BigDecimal initMarginValue = BigDecimal.valueOf(order.getInitMargin());
		BigDecimal price2 = order.getPrice2();
		if(price2 != null) {
			boolean operationStop = order.getOrderType() == 23;
			if(!operationStop)
				price2 = null;

			if (price2 != null)
				initMarginValue = initMarginValue.compareTo(price2) > 0
						? initMarginValue
						: price2;
		}

		BigDecimal value = order.getPriceFromTrailingOffset();
		if(value == null)
			value = initMarginValue;

		setDisclosedAmount(value.doubleValue());

		// The stop price is written only for order type 4 with price2 set; otherwise the field is
		// left unset.
		BigDecimal stopPrice = order.getPrice2();
		if(stopPrice != null) {
			boolean operationStopLimit = order.getOrderType() == 4;
			if(!operationStopLimit) {
				stopPrice = null;
			}

			if (stopPrice != null)
				setStopPrice(stopPrice.doubleValue());
		}
		// An operationMode of 1 maps to operation type 0, and every other mode maps to 1.
		setOperationType(operationMode == 1 ? (byte) 0 : (byte) 1);
	}

	@NotNull
	public final Commission getCommissions(@NotNull PFixAssetTypeMessage accountAsset) {
		double commission = 0.0d;
		IntKeyedArray<Double> commissionMethod = new IntKeyedArray<>();
		for (CommissionResponseGroup commissionResponse : getCommissionResponses()) {
			int commissionId = commissionResponse.getAssetId();
			double commissionResponseAmount = commissionResponse.getAmount();
			CommissionMethod method = commissionResponse.getMethod();
			PFixAssetTypeMessage assetType = (PFixAssetTypeMessage) ServerApi.getInstance().getCache().getAssetTypesById().get(commissionId);
			CrossRatesBox crossRatesBox = ServerApi.getInstance().getRepositoryManager().getCrossRatesBox();
			// An asset id missing from the cache gives an empty currency name, which is passed to
			// getCrossRate as it is.
			String commissionCurrency = assetType != null ? assetType.getName() : null;
			if (commissionCurrency == null) {
				commissionCurrency = "";
			}
			double commissionInCurrency = commissionResponseAmount * crossRatesBox.getCrossRate(commissionCurrency, accountAsset.getName());
			// negate non-zero values only, so a zero stays unsigned
			if (commissionInCurrency != 0.0d) {
				commissionInCurrency *= (double) -1;
			}
			commission += commissionInCurrency;
			int methodId = method.ordinal();
			// Any earlier sum for this method is read back, with none counting as 0, and the new
			// running sum is appended under the same ordinal.
			Double methodValue = (Double) commissionMethod.get(method.ordinal());
			commissionMethod.append(methodId, Double.valueOf((methodValue != null ? methodValue.doubleValue() : 0.0d) + commissionInCurrency));
		}
		return new Commission(commissionMethod, commission);
	}
}
