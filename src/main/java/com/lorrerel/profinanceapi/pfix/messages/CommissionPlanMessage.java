package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.pfix.group.CommissionEntryGroupBean;

import java.util.HashMap;
import java.util.List;

/**
 * Feed message describing one commission plan: transfer and withdrawal fee settings, plus
 * commission entry lists keyed by instrument group ID and by instrument ID.
 */
public final class CommissionPlanMessage extends AbstractPFSFeedMessage {
public CommissionPlanMessage()
        {
                super();
                // Every instance carries message type 409, and this constructor is the only place
                // in the class that sets it.
                setMessageType(409);

                //assign relation
                commissionsByInstrumentGroupID = new HashMap();
                // Both maps start empty rather than null, so the getters return a usable map until
                // a setter replaces it.
                commissionsByInstrumentID = new HashMap();
        }

        /**
         * Set comission type for transfer
         * @param comissionTypeForTransfer
         */
        public final void setComissionTypeForTransfer(byte comissionTypeForTransfer) {
        this.comissionTypeForTransfer = comissionTypeForTransfer;
        }

        public final void setWithdrawalCommissionPercentage(double withdrawalCommissionPercentage) {
        this.withdrawalCommissionPercentage = withdrawalCommissionPercentage;
        }

/**
 * Set commission for Instruments Groups
 */
 private HashMap<Integer, List<CommissionEntryGroupBean>> commissionsByInstrumentGroupID;

/**
 * Keeps the caller's map itself rather than a copy, so later changes to it show up in this
 * message. Passing null makes the getter return null.
 */
public final void setCommissionsByInstrumentGroupID(HashMap<Integer, List<CommissionEntryGroupBean>> commissionsByInstrumentGroupID) {
        this.commissionsByInstrumentGroupID = commissionsByInstrumentGroupID;
        }

/**
 * Returns the live map, so changes made through it alter this message.
 */
public final HashMap<Integer, List<CommissionEntryGroupBean>> getCommissionsByInstrumentGroupID() {
        return this.commissionsByInstrumentGroupID;
        }

/**
 * Set comission type for withdrawal
 * @param comissionTypeForWithdrawal
 */
 public final void setComissionTypeForWithdrawal(byte comissionTypeForWithdrawal) {
        this.comissionTypeForWithdrawal = comissionTypeForWithdrawal;
        }

/**
 * Set commission for transfer
 * @param commissionForTransfer
 */
 public final void setCommissionForTransfer(double commissionForTransfer) {
        this.commissionForTransfer = commissionForTransfer;
        }

/**
 * Set commission plan ID
 * @param commissionPlanId
 */
 public final void setCommissionPlanId(int commissionPlanId) {
        this.commissionPlanId = commissionPlanId;
        }

/**
 * Set commission for Instruments
 */
 private HashMap<Integer, List<CommissionEntryGroupBean>> commissionsByInstrumentID;

/**
 * Same sharing rule as the group map: the given map is kept as is, and null is stored as null.
 */
public final void setCommissionsByInstrumentID(HashMap<Integer, List<CommissionEntryGroupBean>> commissionsByInstrumentID) {
        this.commissionsByInstrumentID = commissionsByInstrumentID;
        }

/**
 * Returns the live map. Both maps hold CommissionEntryGroupBean lists, although this one is keyed
 * by instrument ID.
 */
public final HashMap<Integer, List<CommissionEntryGroupBean>> getCommissionsByInstrumentID() {
        return this.commissionsByInstrumentID;
        }

/**
 * Set transfer commission fixed fee
 * @param transferCommissionFixedFee
 */
 public final void setTransferCommissionFixedFee(double transferCommissionFixedFee) {
        this.transferCommissionFixedFee = transferCommissionFixedFee;
        }

/**
 * Set counter account ID for transfer
 * @param counterAccountIDForTransfer
 */
 public final void setCounterAccountIDForTransfer(int counterAccountIDForTransfer) {
        this.counterAccountIDForTransfer = counterAccountIDForTransfer;
        }

/**
 * Get commission plan ID
 * @return
 */
 public final int getCommissionPlanId() {
        return this.commissionPlanId;
        }

/**
 * Set transfer commission max fee
 * @param transferCommissionMaxFee
 */
 public final void setTransferCommissionMaxFee(double transferCommissionMaxFee) {
        this.transferCommissionMaxFee = transferCommissionMaxFee;
        }

/**
 * Set transfer commission counter account ID
 * @param transferCommissionCounterAccountId
 */
 public final void setTransferCommissionCounterAccountId(int transferCommissionCounterAccountId) {
        this.transferCommissionCounterAccountId = transferCommissionCounterAccountId;
        }

/**
 * Get comission type for transfer
 * @return
 */
 public final byte getComissionTypeForTransfer() {
        return this.comissionTypeForTransfer;
        }

/**
 * Set transfer commission min fee
 * @param transferCommissionMinFee
 */
public final void setTransferCommissionMinFee(double transferCommissionMinFee) {
        this.transferCommissionMinFee = transferCommissionMinFee;
        }

/**
 * Set transfer commission currency ID
 * @param transferCommissionCurrencyId
 */
public final void setTransferCommissionCurrencyId(int transferCommissionCurrencyId) {
        this.transferCommissionCurrencyId = transferCommissionCurrencyId;
        }

/**
 * Get commission for transfer
 * @return
 */
 public final double getCommissionForTransfer() {
        return this.commissionForTransfer;
        }

/**
 * Set transfer commission percentage
 * @param transferCommissionPercentage
 */
 public final void setTransferCommissionPercentage(double transferCommissionPercentage) {
        this.transferCommissionPercentage = transferCommissionPercentage;
        }

/**
 * Set withdrawal commission currency ID
 * @param withdrawalCommissionCurrencyId
 */
public final void setWithdrawalCommissionCurrencyId(int withdrawalCommissionCurrencyId) {
        this.withdrawalCommissionCurrencyId = withdrawalCommissionCurrencyId;
        }

/**
 * Get withdrawal commission currency ID
 * @return
 */
 public final int getWithdrawalCommissionCurrencyId() {
        return this.withdrawalCommissionCurrencyId;
        }

/**
 * Set withdrawal commission counter account ID
 * @param withdrawalCommissionCounterAccountId
 */
public final void setWithdrawalCommissionCounterAccountId(int withdrawalCommissionCounterAccountId) {
        this.withdrawalCommissionCounterAccountId = withdrawalCommissionCounterAccountId;
        }

/**
 * Get transfer commission fixed fee
 * @return
 */
 public final double getTransferCommissionFixedFee() {
        return this.transferCommissionFixedFee;
        }

/**
 * Set withdrawal commission fixed fee
 * @param withdrawalCommissionFixedFee
 */
public final void setWithdrawalCommissionFixedFee(double withdrawalCommissionFixedFee) {
        this.withdrawalCommissionFixedFee = withdrawalCommissionFixedFee;
        }

/**
 * Get transfer commission max fee
 * @return
 */
 public final double getTransferCommissionMaxFee() {
        return this.transferCommissionMaxFee;
        }

/**
 * Set withdrawal commission max fee
 * @param withdrawalCommissionMaxFee
 */
public final void setWithdrawalCommissionMaxFee(double withdrawalCommissionMaxFee) {
        this.withdrawalCommissionMaxFee = withdrawalCommissionMaxFee;
        }

/**
 * Get transfer commission min fee
 * @return
 */
 public final double getTransferCommissionMinFee() {
        return this.transferCommissionMinFee;
        }

/**
 * Set withdrawal commission min fee
 * @param withdrawalCommissionMinFee
 */
public final void setWithdrawalCommissionMinFee(double withdrawalCommissionMinFee) {
        this.withdrawalCommissionMinFee = withdrawalCommissionMinFee;
        }

/**
 * Get counter account ID for transfer
 * @return
 */
 public final int getCounterAccountIDForTransfer() {
        return this.counterAccountIDForTransfer;
        }

           /**
            * Numeric fields keep their Java default of 0 until set, so a 0 fee, type or ID reads
            * the same as one never assigned.
            */
           private byte comissionTypeForTransfer;
         private byte comissionTypeForWithdrawal;
        private double commissionForTransfer;
        private double withdrawalCommissionPercentage;
        private double withdrawalCommissionFixedFee;
        private double withdrawalCommissionMaxFee;
        private double withdrawalCommissionMinFee;
        private double transferCommissionPercentage;
        private double transferCommissionFixedFee;
        private double transferCommissionMaxFee;
        private double transferCommissionMinFee;
           private int withdrawalCommissionCounterAccountId;
           private int transferCommissionCurrencyId;
           private int withdrawalCommissionCurrencyId;
           private int transferCommissionCounterAccountId;
           private int commissionPlanId;
           private int counterAccountIDForTransfer;
         }
