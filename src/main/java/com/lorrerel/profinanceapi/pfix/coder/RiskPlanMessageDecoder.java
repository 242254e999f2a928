/*
 * Builds a RiskPlanMessage from a decoded PFix field set. Plan-level scalars are read first. Each
 * entry of group 44 then becomes a RiskPlanGroup, and that group's nested group 32 entries become
 * MarginCoefficientGroup objects built by fillCoefficients. Every group that carries a product
 * type also adds that type to the product-type collection of the ServerApi singleton's repository
 * manager. Decoding therefore changes shared state outside the returned message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import kotlin.collections.CollectionsKt;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.MarginCoefficientGroup;
import com.lorrerel.profinanceapi.group.RiskPlanGroup;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.RiskPlanMessage;

import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

/**
 * The decoder holds no fields. Each call builds new message, group and coefficient objects and
 * shares nothing with earlier calls except the product-type collection reached at the end of
 * decode.
 */
public final class RiskPlanMessageDecoder implements AbstractMessageDecoder {
    @Override // com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder
    public Message decode(PFixFieldSet fieldSet) {
        List<PFixFieldSet> coefficientSets;
        RiskPlanMessage riskPlanMessage = new RiskPlanMessage();
        // The id is passed as a Long but comes back cast only to Number, so any boxed numeric type
        // is accepted and converted by longValue(); for example, an Integer 12 becomes 12L.
        Object riskPlanId = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_RISK_PLAN_ID, Long.valueOf(riskPlanMessage.getRiskPlanID()));
        riskPlanMessage.setRiskPlanID(((Number) riskPlanId).longValue());
        Object description = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_DESCRIPTION, riskPlanMessage.getDescription());
        riskPlanMessage.setDescription((String) description);
        Object name = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_NAME, riskPlanMessage.getName());
        riskPlanMessage.setName((String) name);
        // The flags are cast straight to Boolean rather than Number, so these field values must be
        // Boolean objects.
        Object allowInterMonthSpread = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_INTER_MONTH_SPREAD, Boolean.valueOf(riskPlanMessage.getAllowInterMonthSpread()));
        riskPlanMessage.setAllowInterMonthSpread(((Boolean) allowInterMonthSpread).booleanValue());
        Object allowInterCommoditySpreadChange = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_INTER_COMMODITY_SPREAD_CHANGE, Boolean.valueOf(riskPlanMessage.getAllowInterCommoditySpreadChange()));
        riskPlanMessage.setAllowInterCommoditySpreadChange(((Boolean) allowInterCommoditySpreadChange).booleanValue());
        Object allowDeliveryMonthSpreadChange = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_DELIVERY_MONTH_SPREAD_CHANGE, Boolean.valueOf(riskPlanMessage.getAllowDeliveryMonthSpreadChange()));
        riskPlanMessage.setAllowDeliveryMonthSpreadChange(((Boolean) allowDeliveryMonthSpreadChange).booleanValue());
        // A null list means no risk plan groups are added and the product-type side effect is
        // skipped entirely.
        List groupList = fieldSet.getGroups(44);
        if (groupList != null) {
            // One holder serves the whole loop, and its element is replaced at the top of every
            // iteration. After the loop it points at the last group decoded.
            Ref.ObjectRef<RiskPlanGroup> groupRef = new Ref.ObjectRef<>();
            for (PFixFieldSet groupFieldSet : (List<PFixFieldSet>) groupList) {
                // A fresh group per entry keeps entries apart; reusing one object would make every
                // slot in the message's group list refer to the same group.
                groupRef.element = new RiskPlanGroup();
                // riskPlanGroup through riskPlanGroup5 are all aliases of the holder's current
                // element, each pairing one identifier lookup with its setter.
                RiskPlanGroup riskPlanGroup = (RiskPlanGroup) groupRef.element;
                // Route, instrument type and instrument ids are narrowed with intValue(), and
                // tradable and contract ids with longValue(). These match the getter types used to
                // build the second arguments.
                Object routeId = groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ROUTE_ID, Integer.valueOf(((RiskPlanGroup) groupRef.element).getRouteID()));
                riskPlanGroup.setRouteID(((Number) routeId).intValue());
                RiskPlanGroup riskPlanGroup2 = (RiskPlanGroup) groupRef.element;
                Object instrumentTypeId = groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INSTRUMENT_TYPE_ID, Integer.valueOf(((RiskPlanGroup) groupRef.element).getInstrumentTypeID()));
                riskPlanGroup2.setInstrumentTypeID(((Number) instrumentTypeId).intValue());
                RiskPlanGroup riskPlanGroup3 = (RiskPlanGroup) groupRef.element;
                Object tradableId = groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_TRADABLE_ID, Long.valueOf(((RiskPlanGroup) groupRef.element).getTradableID()));
                riskPlanGroup3.setTradableID(((Number) tradableId).longValue());
                RiskPlanGroup riskPlanGroup4 = (RiskPlanGroup) groupRef.element;
                Object instrumentId = groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INSTRUMENT_ID, Integer.valueOf(((RiskPlanGroup) groupRef.element).getInstrumentID()));
                riskPlanGroup4.setInstrumentID(((Number) instrumentId).intValue());
                RiskPlanGroup riskPlanGroup5 = (RiskPlanGroup) groupRef.element;
                Object contractId = groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_CONTRACT_ID, Long.valueOf(((RiskPlanGroup) groupRef.element).getContractID()));
                riskPlanGroup5.setContractID(((Number) contractId).longValue());
                ((RiskPlanGroup) groupRef.element).setMaxOrderAmount(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_ORDER_AMOUNT, null));
                ((RiskPlanGroup) groupRef.element).setMinOrderAmount(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MIN_ORDER_AMOUNT, null));
                ((RiskPlanGroup) groupRef.element).setLotStep(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_LOT_STEP, null));
                ((RiskPlanGroup) groupRef.element).setMaxPositionAmount(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_POSITION_AMOUNT, null));
                ((RiskPlanGroup) groupRef.element).setTradingStatus(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_STATUS, null));
                ((RiskPlanGroup) groupRef.element).setAllowShortPositions(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_SHORT_POSITIONS, null));
                ((RiskPlanGroup) groupRef.element).setMaxOrdersCount(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_ORDERS_COUNT, null));
                ((RiskPlanGroup) groupRef.element).setMaxOrderCapital(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_ORDER_CAPITAL, null));
                ((RiskPlanGroup) groupRef.element).setCommissionPlanID(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_COMMISSION_PLAN_ID, null));
                ((RiskPlanGroup) groupRef.element).setSwapPlanID(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_SWAP_PLAN_ID, null));
                ((RiskPlanGroup) groupRef.element).setMaxPositionCapital(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_POSITION_CAPITAL, null));
                ((RiskPlanGroup) groupRef.element).setMaxPositionsCount(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_POSITIONS_COUNT, null));
                ((RiskPlanGroup) groupRef.element).setMaxDailyLoss(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_DAILY_LOSS, null));
                ((RiskPlanGroup) groupRef.element).setLeverage(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_LEVERAGE, null));
                ((RiskPlanGroup) groupRef.element).setMaxDailyVolume(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_DAILY_VOLUME, null));
                ((RiskPlanGroup) groupRef.element).setMinPriceLimit(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MIN_PRICE_LIMIT, null));
                ((RiskPlanGroup) groupRef.element).setMaxPriceLimit(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MAX_PRICE_LIMIT, null));
                ((RiskPlanGroup) groupRef.element).setAllowedOrderTypes(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOWED_ORDER_TYPES, null));
                ((RiskPlanGroup) groupRef.element).setAllowedTifs(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOWED_TIFS, null));
                ((RiskPlanGroup) groupRef.element).setTradingMode(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_MODE, null));
                ((RiskPlanGroup) groupRef.element).setProductType(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_PRODUCT_TYPE, null));
                ((RiskPlanGroup) groupRef.element).setStopOutLevel(groupFieldSet.getUnnecessaryFieldValue(PFixField.FIELD_STOP_OUT_LEVEL, null));
                // Nested margin coefficient groups of this entry
                List coefficientList = groupFieldSet.getGroups(32);
                // If group 32 is absent or CollectionsKt.filterNotNull returns null, the group keeps its margin
                // coefficient list untouched. Otherwise coefficients are appended in the order the
                // iterator yields them.
                if (!(coefficientList == null || (coefficientSets = CollectionsKt.filterNotNull(coefficientList)) == null)) {
                    // Coefficient sets are consumed in iterator order, so their order in the
                    // group's list follows their order in group 32. Each set becomes its own
                    // MarginCoefficientGroup.
                    Iterator<PFixFieldSet> it = coefficientSets.iterator();
                    while (it.hasNext()) {
                        ((RiskPlanGroup) groupRef.element).getMarginCoefficients().add(fillCoefficients(it.next()));
                    }
                }
                // The group is appended only after all its fields and coefficients are filled, so
                // the message never holds a half-built entry.
                riskPlanMessage.getRiskPlanGroups().add((RiskPlanGroup) groupRef.element);
                // The product type is read back from the stored group rather than from the field
                // set, so it reflects whatever the setter kept.
                Byte productType = ((RiskPlanGroup) groupRef.element).getProductType();
                // A null product type is skipped. Otherwise the byte is widened to an Integer with
                // its sign kept; for example, byte 3 becomes 3 and byte -1 becomes -1.
                if (productType != null) {
                    // Reaches the shared repository through the ServerApi singleton once for every
                    // group with a product type, so decoding this message changes state that other
                    // components read.
                    ServerApi.Companion.getInstance().getRepositoryManager().getProductTypes().add(Integer.valueOf(productType.byteValue()));
                }
            }
        }
        // Returned even when group 44 is absent; the plan-level scalars are set in every case.
        return riskPlanMessage;
    }

    /**
     * Builds one coefficient entry from a flat field set. Unlike decode, the second arguments here
     * are literal zeros and false rather than values read off the new object.
     */
    private final MarginCoefficientGroup fillCoefficients(PFixFieldSet fieldSet) {
        MarginCoefficientGroup marginCoefficientGroup = new MarginCoefficientGroup();
        // Margin type, mode and tier call byteValue() and shortValue() on the result directly, so
        // a null result throws NullPointerException here rather than at a cast.
        marginCoefficientGroup.setMarginType(fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MARGIN_TYPE, (byte) 0).byteValue());
        marginCoefficientGroup.setMarginMode(fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MARGIN_MODE, (byte) 0).byteValue());
        marginCoefficientGroup.setMarginTier(fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_MARGIN_TIER, (short) 0).shortValue());
        // The margin sizes and the coefficient all pass 0.0d and convert through doubleValue(), so
        // an Integer field value of 2 is stored as 2.0.
        Object initMarginSize = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INIT_MARGINGSIZE, 0.0d);
        marginCoefficientGroup.setInitMarginSize(((Number) initMarginSize).doubleValue());
        Object holdMarginSize = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_HOLD_MARGINGSIZE, 0.0d);
        marginCoefficientGroup.setHoldMarginSize(((Number) holdMarginSize).doubleValue());
        Object initMarginSizeShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INIT_MARGINGSIZE_SHORT, 0.0d);
        marginCoefficientGroup.setInitMarginSizeShort(((Number) initMarginSizeShort).doubleValue());
        Object holdMarginSizeShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_HOLD_MARGINGSIZE_SHORT, 0.0d);
        marginCoefficientGroup.setHoldMarginSizeShort(((Number) holdMarginSizeShort).doubleValue());
        Object initMarginSizeOvernight = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INIT_MARGINGSIZE_OVERNIGHT, 0.0d);
        marginCoefficientGroup.setInitMarginSizeOvernight(((Number) initMarginSizeOvernight).doubleValue());
        Object holdMarginSizeOvernight = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_HOLD_MARGINGSIZE_OVERNIGHT, 0.0d);
        marginCoefficientGroup.setHoldMarginSizeOvernight(((Number) holdMarginSizeOvernight).doubleValue());
        Object initMarginSizeOvernightShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_INIT_MARGINGSIZE_OVERNIGHT_SHORT, 0.0d);
        marginCoefficientGroup.setInitMarginSizeOvernightShort(((Number) initMarginSizeOvernightShort).doubleValue());
        Object holdMarginSizeOvernightShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_HOLD_MARGINGSIZE_OVERNIGHT_SHORT, 0.0d);
        marginCoefficientGroup.setHoldMarginSizeOvernightShort(((Number) holdMarginSizeOvernightShort).doubleValue());
        Object varCoeff = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_VAR_COEFF, 0.0d);
        marginCoefficientGroup.setVarCoeff(((Number) varCoeff).doubleValue());
        // This is the only boolean in a coefficient entry, so its value must be a Boolean object.
        Object onlyInTradeDay = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ONLY_IN_TRADE_DAY, false);
        marginCoefficientGroup.setOnlyInTradeDay(((Boolean) onlyInTradeDay).booleanValue());
        // Narrowed with byteValue(), which wraps values outside the byte range; for example, a
        // Number 300 becomes 44.
        Object coeffApplying = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_COEFF_APPLYING, (byte) 0);
        marginCoefficientGroup.setCoeffApplying(((Number) coeffApplying).byteValue());
        // The four warn sizes follow the same init and hold pattern: the long, short, overnight
        // and overnight-short variants.
        Object warnMarginSize = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_WARN_MARGINGSIZE, 0.0d);
        marginCoefficientGroup.setWarnMarginSize(((Number) warnMarginSize).doubleValue());
        Object warnMarginSizeShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_WARN_MARGINGSIZE_SHORT, 0.0d);
        marginCoefficientGroup.setWarnMarginSizeShort(((Number) warnMarginSizeShort).doubleValue());
        Object warnMarginSizeOvernight = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_WARN_MARGINGSIZE_OVERNIGHT, 0.0d);
        marginCoefficientGroup.setWarnMarginSizeOvernight(((Number) warnMarginSizeOvernight).doubleValue());
        Object warnMarginSizeOvernightShort = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_WARN_MARGINGSIZE_OVERNIGHT_SHORT, 0.0d);
        marginCoefficientGroup.setWarnMarginSizeOvernightShort(((Number) warnMarginSizeOvernightShort).doubleValue());
        // A new object is returned on each call, and decode appends it to the current group's
        // coefficient list.
        return marginCoefficientGroup;
    }
}
