/*
 * Turns a decoded field set into a CommissionPlanMessage. It reads a required plan id, then
 * transfer and withdrawal fee settings that each default to zero when missing, and finally sorts
 * the entries of repeated group 28 into two maps. Entries that carry a non-negative instrument
 * group id are keyed by that id and the rest by instrument id, and each list keeps the order in
 * which entries arrived. The decoder holds no state between calls, so each call yields a fresh
 * message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.CommissionEntryGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless decoder, so one instance can be reused for any number of field sets.
 */
public final class CommissionPlanMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        CommissionPlanMessage commissionPlanMessage = new CommissionPlanMessage();
        // The plan id is the only required scalar here; a null value makes the Kotlin intrinsic
        // check throw before any message is returned.
        Object required = fields.getFieldValue(PFixField.FIELD_COMMISION_PLAN_ID);
        Intrinsics.checkExpressionValueIsNotNull(required, "fields.getFieldValue(PFi….FIELD_COMMISION_PLAN_ID)");
        commissionPlanMessage.setCommissionPlanId(((Number) required).intValue());
        // Each optional field is paired with a zero default of the boxed type the setter narrows
        // to: Double for fees and percentages, Byte for commission types, Integer for ids. A
        // missing field therefore yields 0 or 0.0 instead of failing the Number cast.
        Object unnecessaryFieldValue = fields.getUnnecessaryFieldValue(PFixField.FIELD_COMMISSION_FOR_TRANSFER_VALUE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue, "fields.getUnnecessaryFie…_FOR_TRANSFER_VALUE, 0.0)");
        commissionPlanMessage.setCommissionForTransfer(((Number) unnecessaryFieldValue).doubleValue());
        // Commission types are narrowed with byteValue, so a value outside -128..127 wraps; for
        // example, 200 becomes -56.
        Object unnecessaryFieldValue2 = fields.getUnnecessaryFieldValue(PFixField.FIELD_COMMISSION_TYPE_FOR_TRANSFER, (byte) 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue2, "fields.getUnnecessaryFie…FOR_TRANSFER, 0.toByte())");
        commissionPlanMessage.setComissionTypeForTransfer(((Number) unnecessaryFieldValue2).byteValue());
        Object unnecessaryFieldValue3 = fields.getUnnecessaryFieldValue(PFixField.FIELD_COMMISSION_TYPE_FOR_WITHDRAWAL, (byte) 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue3, "fields.getUnnecessaryFie…R_WITHDRAWAL, 0.toByte())");
        commissionPlanMessage.setComissionTypeForWithdrawal(((Number) unnecessaryFieldValue3).byteValue());
        Object unnecessaryFieldValue4 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMMISSION_PERCENTAGE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue4, "fields.getUnnecessaryFie…MMISSION_PERCENTAGE, 0.0)");
        commissionPlanMessage.setTransferCommissionPercentage(((Number) unnecessaryFieldValue4).doubleValue());
        Object unnecessaryFieldValue5 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMMISSION_PERCENTAGE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue5, "fields.getUnnecessaryFie…MMISSION_PERCENTAGE, 0.0)");
        commissionPlanMessage.setWithdrawalCommissionPercentage(((Number) unnecessaryFieldValue5).doubleValue());
        Object unnecessaryFieldValue6 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMMISSION_FIXED_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue6, "fields.getUnnecessaryFie…OMMISSION_FIXED_FEE, 0.0)");
        commissionPlanMessage.setTransferCommissionFixedFee(((Number) unnecessaryFieldValue6).doubleValue());
        Object unnecessaryFieldValue7 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMMISSION_FIXED_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue7, "fields.getUnnecessaryFie…OMMISSION_FIXED_FEE, 0.0)");
        commissionPlanMessage.setWithdrawalCommissionFixedFee(((Number) unnecessaryFieldValue7).doubleValue());
        // Currency ids default to 0, so once a value is stored in the message, a missing currency
        // cannot be told apart from an explicit 0.
        Object unnecessaryFieldValue8 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMMISSION_CURRENCY_ID, 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue8, "fields.getUnnecessaryFie…OMMISSION_CURRENCY_ID, 0)");
        commissionPlanMessage.setTransferCommissionCurrencyId(((Number) unnecessaryFieldValue8).intValue());
        Object unnecessaryFieldValue9 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMMISSION_CURRENCY_ID, 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue9, "fields.getUnnecessaryFie…OMMISSION_CURRENCY_ID, 0)");
        commissionPlanMessage.setWithdrawalCommissionCurrencyId(((Number) unnecessaryFieldValue9).intValue());
        Object unnecessaryFieldValue10 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMMISSION_MIN_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue10, "fields.getUnnecessaryFie…_COMMISSION_MIN_FEE, 0.0)");
        commissionPlanMessage.setTransferCommissionMinFee(((Number) unnecessaryFieldValue10).doubleValue());
        Object unnecessaryFieldValue11 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMMISSION_MIN_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue11, "fields.getUnnecessaryFie…_COMMISSION_MIN_FEE, 0.0)");
        commissionPlanMessage.setWithdrawalCommissionMinFee(((Number) unnecessaryFieldValue11).doubleValue());
        Object unnecessaryFieldValue12 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMMISSION_MAX_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue12, "fields.getUnnecessaryFie…_COMMISSION_MAX_FEE, 0.0)");
        commissionPlanMessage.setTransferCommissionMaxFee(((Number) unnecessaryFieldValue12).doubleValue());
        Object unnecessaryFieldValue13 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMMISSION_MAX_FEE, Double.valueOf(0.0d));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue13, "fields.getUnnecessaryFie…_COMMISSION_MAX_FEE, 0.0)");
        commissionPlanMessage.setWithdrawalCommissionMaxFee(((Number) unnecessaryFieldValue13).doubleValue());
        // Counter account ids follow the same rule, so an absent id becomes 0.
        Object unnecessaryFieldValue14 = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRANSFER_COMM_COUNTER_ACCOUNT_ID, 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue14, "fields.getUnnecessaryFie…MM_COUNTER_ACCOUNT_ID, 0)");
        commissionPlanMessage.setTransferCommissionCounterAccountId(((Number) unnecessaryFieldValue14).intValue());
        Object unnecessaryFieldValue15 = fields.getUnnecessaryFieldValue(PFixField.FIELD_WITHDRAWAL_COMM_COUNTER_ACCOUNT_ID, 0);
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue15, "fields.getUnnecessaryFie…MM_COUNTER_ACCOUNT_ID, 0)");
        commissionPlanMessage.setWithdrawalCommissionCounterAccountId(((Number) unnecessaryFieldValue15).intValue());
        // When group 28 is absent, neither map setter is called and both maps keep whatever the
        // message starts with. When the group is present but empty, both maps are set to new empty
        // maps.
        List<PFixFieldSet> group = fields.getGroup(28);
        if (group != null) {
            // Keyed by instrument group id, and filled only from entries whose group id is zero or
            // greater.
            HashMap<Integer, List<CommissionEntryGroupBean>> hashMap = new HashMap<>();
            // Keyed by instrument id, and filled from entries whose group id is negative.
            HashMap<Integer, List<CommissionEntryGroupBean>> hashMap2 = new HashMap<>();
            // Only CommissionEntryGroupBean entries are collected here before grouping, so the
            // second loop can read their ids without casts.
            List<CommissionEntryGroupBean> arrayList = new ArrayList<>();
            for (PFixFieldSet fieldSet : group) {
                // Group members that are not CommissionEntryGroupBean instances are skipped without error.
                if (fieldSet instanceof CommissionEntryGroupBean) {
                    arrayList.add((CommissionEntryGroupBean) fieldSet);
                }
            }
            // Entries with a group id are grouped by group, the others by instrument
            for (CommissionEntryGroupBean commissionEntry : arrayList) {
                List<CommissionEntryGroupBean> list;

                // The test is >= 0, so a group id of 0 still counts as a group. An entry with
                // group id 0 and instrument 42 lands under key 0 in the group map, while one with
                // group id -1 and instrument 42 lands under key 42 in the instrument map.
                if (commissionEntry.getInstrumentGroupId() >= 0) {
                    list = hashMap.get(commissionEntry.getInstrumentGroupId());
                    // The first entry for a key creates its list and later entries with the same
                    // key append to it, so duplicates are kept, not replaced.
                    if (list == null) {
                        list = new ArrayList<>();
                        hashMap.put(commissionEntry.getInstrumentGroupId(), list);
                    }
                } else {
                    // The group id alone decides the map, so an entry's instrument id is ignored
                    // whenever its group id is non-negative.
                    list = hashMap2.get(commissionEntry.getInstrumentId());
                    if (list == null) {
                        list = new ArrayList<>();
                        hashMap2.put(commissionEntry.getInstrumentId(), list);
                    }
                }
                list.add(commissionEntry);
            }
            // The maps are handed over as built, and the decoder keeps no reference to them after
            // returning.
            commissionPlanMessage.setCommissionsByInstrumentID(hashMap2);
            commissionPlanMessage.setCommissionsByInstrumentGroupID(hashMap);
        }
        return commissionPlanMessage;
    }
}
