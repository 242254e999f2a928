/*
 * Holds a type 17 position message. Most getters read typed values from the inherited field store,
 * and the id getters fall back to defaults. The corporate action type and exercise status are kept
 * in plain Java fields beside that store. Setters such as setClosePrice and setOpenPrice write the
 * same field their getter reads, so a value set here reads back unchanged.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.CorporateActionType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** Message type 17 of the protocol. */
public class PositionMessage extends BaseMessage {
    public PositionMessage() {
        setCode(17);
    }

    public Double getAccruedInterest() {
        // Each cast getter like this one expects the field to hold exactly that boxed type; a
        // different Number type, say a Float here, throws ClassCastException.
        return (Double) getFieldValue(PFixField.FIELD_ACCRUED_INTEREST);
    }

    public Double getClosePrice() {
        return (Double) getFieldValue(PFixField.FIELD_CLOSE_PRICE);
    }

    public void setClosePrice(Double value) {
        setField(PFixField.FIELD_CLOSE_PRICE, value);
    }

    public Double getCommission() {
        return (Double) getFieldValue(PFixField.FIELD_COMMISSION);
    }

    /** The initial margin the position holds, in the account's currency. */
    public Double getInitMargin() {
        return (Double) getFieldValue(PFixField.FIELD_INIT_MARGIN);
    }

    /**
     * This is a plain Java field, not written through setField, so it lives outside the message's
     * field store; the same holds for exerciseStatus below.
     */
    private CorporateActionType corporateActionType;

    public void setCorporateActionType(CorporateActionType corporateActionType) {
        this.corporateActionType = corporateActionType;
    }

    public CorporateActionType getCorporateActionType() {
        return corporateActionType;
    }

    private OptionExerciseStatus exerciseStatus;

    public OptionExerciseStatus getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(OptionExerciseStatus value) {
        this.exerciseStatus = value;
    }

    public Double getOpenPrice() {
        return (Double) getFieldValue(PFixField.FIELD_OPEN_PRICE);
    }

    public void setOpenPrice(Double value) {
        setField(PFixField.FIELD_OPEN_PRICE, value);
    }

    public Long getOpenTime() {
        return (Long) getFieldValue(PFixField.FIELD_OPEN_TIME);
    }

    /** The position this one is part of (the decoder's super position id), -1 when none. */
    public long getParentPositionId() {
        // An absent super position id gives -1, so a top-level position reads as -1 rather than 0;
        // setSuperPositionId writes the field read here.
        return getOrDefault(PFixField.FIELD_SUPER_POSITION_ID, (Number) (-1L)).longValue();
    }

    public long getPositionId() {
        // An absent id gives 0; any stored Number is converted to long, so an Integer 7 reads as
        // 7L.
        return getOrDefault(PFixField.FIELD_POSITION_ID, (Number) 0L).longValue();
    }

    public void setPositionId(long value) {
        setField(PFixField.FIELD_POSITION_ID, value);
    }

    public Long getStopLossOrderId() {
        return (Long) getFieldValue(PFixField.FIELD_STOP_LOSS_ORDER_ID);
    }

    public Double getSwaps() {
        return (Double) getFieldValue(PFixField.FIELD_SWAPS);
    }

    /** The same symbol as getSymbolId. */
    public SymbolID getSymbolID() {
        // Delegates to the inherited getSymbolId, so both names always return the same value.
        return getSymbolId();
    }

    public Long getTakeProfitOrderId() {
        return (Long) getFieldValue(PFixField.FIELD_TAKE_PROFIT_ORDER_ID);
    }

    /**
     * The Object setters below store whatever value is passed, with no type check, so code reading
     * those fields back must know what type was put there.
     */
    public void setComment(Object value) {
        setField(PFixField.FIELD_COMMENT, value);
    }

    public void setCurrency(Object value) {
        setField(PFixField.FIELD_CURRENCY, value);
    }

    public void setDescription(Object value) {
        setField(PFixField.FIELD_DESCRIPTION, value);
    }

    public void setEntryDate(Object value) {
        setField(PFixField.FIELD_ENTRY_DATE, value);
    }

    public void setExitDate(Object value) {
        setField(PFixField.FIELD_EXIT_DATE, value);
    }

    public void setSize(Object value) {
        setField(PFixField.FIELD_SIZE, value);
    }

    public void setStatus(Object value) {
        setField(PFixField.FIELD_STATUS, value);
    }

    public void setSuperPositionId(long value) {
        setField(PFixField.FIELD_SUPER_POSITION_ID, value);
    }

    public void setTradeDate(Object value) {
        setField(PFixField.FIELD_TRADE_DATE, value);
    }
}
