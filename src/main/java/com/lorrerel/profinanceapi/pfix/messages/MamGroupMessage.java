/*
 * Sets the fields of protocol message 435: fee activation flag, asset, counter account, id and
 * user.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 435 of the protocol. */
public class MamGroupMessage extends PFixMamGroupMessage {
    public MamGroupMessage() {
        // Runs after PFixMamGroupMessage's constructor, so code 435 is the one set last.
        setCode(435);
    }

    public void setActivateMamFee(boolean value) {
        setField(PFixField.FIELD_ACTIVATE_MAM_FEE, value);
    }

    public void setAssetId(int value) {
        setField(PFixField.FIELD_ASSET_ID, value);
    }

    public void setCounterAccountId(int value) {
        setField(PFixField.FIELD_COUNTER_ACCOUNT_ID, value);
    }

    public void setId(long value) {
        // The id is written as a long, while the other ids are ints.
        setField(PFixField.FIELD_ID, value);
    }

    public void setUserId(int value) {
        setField(PFixField.FIELD_USER_ID, value);
    }
}
