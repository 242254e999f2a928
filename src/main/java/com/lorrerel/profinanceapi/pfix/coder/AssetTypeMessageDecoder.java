/*
 * Creates a fresh PFixAssetTypeMessage on every call and hands the whole decoded field set to its
 * fill method, which does the reading of the fields.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;

/** Decodes a PFixAssetTypeMessage from its fields. */
public final class AssetTypeMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PFixAssetTypeMessage message = new PFixAssetTypeMessage();
        message.fill(fields);
        return message;
    }
}
