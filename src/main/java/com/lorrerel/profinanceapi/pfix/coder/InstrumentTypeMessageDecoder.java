/*
 * Decodes instrument type messages and caches one InstrumentTypeMessage per type id, so decoding
 * the same id again updates and returns the same object. Each call overwrites the name and super
 * id and replaces the localization map with a fresh one from group 11. It then merges localized
 * names from group 63, and a name already stored for an id is never replaced.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.records.LocalizedName;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.I18NGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentTypeMessageDecoder implements AbstractMessageDecoder {
    /**
     * Cache of decoded types by id. It lives as long as the decoder and entries are never removed,
     * so callers holding an earlier result see later updates.
     */
    private final HashMap<Integer, InstrumentTypeMessage> instrumentTypes = new HashMap<>();

    /**
     * Adds a LocalizedName for each group entry whose id is not yet in the message. The first name
     * seen for an id therefore wins, both within one call and across later decodes of the same
     * type.
     */
    private final void processLocalizationNames(List<I18NGroupBean> nameGroups, InstrumentTypeMessage msg) {
        if (nameGroups != null) {
            for (I18NGroupBean i18NGroup : nameGroups) {
                if (((LocalizedName) msg.getLocalizedNames().get(i18NGroup.getId())) == null) {
                    LocalizedName localizedName = new LocalizedName(i18NGroup.getId(), (String) i18NGroup.getName(), null);
                    msg.getLocalizedNames().put(localizedName.getId(), localizedName);
                }
            }
        }
    }

    @Override
    public Message decode(PFixFieldSet fields) {
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        // A missing type id gives a null key: the lookup misses, and the not-null check below
        // throws before anything is cached.
        Integer instrumentTypeId = (Integer) fields.getFieldValue(PFixField.FIELD_INSTRUMENT_TYPE_ID);
        InstrumentTypeMessage instrumentType = instrumentTypes.get(instrumentTypeId);
        if (instrumentType == null) {
            instrumentType = new InstrumentTypeMessage();
            Map map = this.instrumentTypes;
            Intrinsics.checkExpressionValueIsNotNull(instrumentTypeId, "instrumentTypeID");
            map.put(instrumentTypeId, instrumentType);
            instrumentType.setInstrumentTypeId(instrumentTypeId.intValue());
        }
        Object required = fields.getFieldValue(PFixField.FIELD_NAME);
        Intrinsics.checkExpressionValueIsNotNull(required, "fields.getFieldValue(PFixField.FIELD_NAME)");
        instrumentType.setName((String) required);
        Object required2 = fields.getFieldValue(PFixField.FIELD_SUPER_ID);
        Intrinsics.checkExpressionValueIsNotNull(required2, "fields.getFieldValue(PFixField.FIELD_SUPER_ID)");
        instrumentType.setSuperId(((Number) required2).intValue());
        // A new map is set on every decode, so localizations from an earlier message for this type
        // are discarded, not merged.
        instrumentType.setLocalizations(new ConcurrentHashMap<String, String>());
        List<PFixFieldSet> group = fields.getGroup(11);
        if (group != null) {
            for (PFixFieldSet fieldSet : group) {
                ConcurrentHashMap<String, String> localizations = instrumentType.getLocalizations();
                if (localizations != null) {
                    String key = (String) fieldSet.getFieldValue(PFixField.FIELD_LOCALIZATION_KEY);
                    String value = (String) fieldSet.getFieldValue(PFixField.FIELD_LOCALIZATION_VALUE);
                    // A null key or value throws here, and a repeated key keeps the last value in
                    // group order.
                    Intrinsics.checkExpressionValueIsNotNull(key, "key");
                    Intrinsics.checkExpressionValueIsNotNull(value, "value");
                    localizations.put(key, value);
                }
            }
        }
        List<PFixFieldSet> group2 = fields.getGroup(63);
        List<I18NGroupBean> nameGroups;
        if (group2 != null) {
            List<I18NGroupBean> arrayList = new ArrayList<>();
            for (PFixFieldSet obj : group2) {
                if (obj instanceof I18NGroupBean) {
                    arrayList.add((I18NGroupBean) obj);
                }
            }
            nameGroups = arrayList;
        } else {
            nameGroups = null;
        }
        if (nameGroups != null) {
            processLocalizationNames(nameGroups, instrumentType);
        }
        return instrumentType;
    }
}
