/*
 * Carries an instrument type in protocol message 31: its id, name and parent id go into message
 * fields, while its localized texts live in two plain maps held outside the field store.
 * PFixAccountSummaryMessage sets the same code.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.concurrent.ConcurrentHashMap;
import com.lorrerel.profinanceapi.models.records.LocalizedName;

/** Message type 31 of the protocol. */
public class InstrumentTypeMessage extends PFixAbstractMessage {
    public InstrumentTypeMessage() {
        setCode(31);
    }

    /**
     * Not final: setLocalizations can swap the whole map, and the getter hands out the live map,
     * so callers that edit it change this message.
     */
    private ConcurrentHashMap<String, String> localizations = new ConcurrentHashMap<>();

    /** Texts of the type by localization key. */
    public ConcurrentHashMap<String, String> getLocalizations() {
        return localizations;
    }

    public void setLocalizations(ConcurrentHashMap<String, String> value) {
        // Keeps the caller's map itself rather than a copy; passing null makes getLocalizations
        // return null.
        this.localizations = value;
    }

    private final ConcurrentHashMap<String, LocalizedName> localizedNames = new ConcurrentHashMap<>();

    /** The type's names by language. */
    public ConcurrentHashMap<String, LocalizedName> getLocalizedNames() {
        return localizedNames;
    }

    public void setInstrumentTypeId(int value) {
        setField(PFixField.FIELD_INSTRUMENT_TYPE_ID, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }

    public void setSuperId(int value) {
        setField(PFixField.FIELD_SUPER_ID, value);
    }
}
