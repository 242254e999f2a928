/*
 * Decodes an InstrumentStrikeResponse from a required contract id plus two repeated groups: strike
 * infos from group 39 and option contract groups from group 57, each filtered to its expected
 * type. A missing group gives a null list, while a present group with no members of the right type
 * gives an empty list.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.pfix.group.StrikeInfo;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentStrikeResponse;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentStrikeResponseDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        InstrumentStrikeResponse instrumentStrikeResponse = new InstrumentStrikeResponse();
        Object required = fields.getFieldValue(PFixField.FIELD_CONTRACT_ID);
        Intrinsics.checkExpressionValueIsNotNull(required, "fields.getFieldValue(PFixField.FIELD_CONTRACT_ID)");
        instrumentStrikeResponse.setContractId(((Number) required).longValue());
        // Members of group 39 that are not StrikeInfo are dropped without error.
        List<PFixFieldSet> group = fields.getGroup(39);
        // Stays null unless group 57 is present, and in that case null is what the setter
        // receives.
        List<OptionContractGroup> optionContractGroups = null;
        List<StrikeInfo> strikeInfos;
        if (group != null) {
            List<StrikeInfo> arrayList = new ArrayList<>();
            for (PFixFieldSet fieldSet : group) {
                if (fieldSet instanceof StrikeInfo) {
                    arrayList.add((StrikeInfo) fieldSet);
                }
            }
            strikeInfos = arrayList;
        } else {
            strikeInfos = null;
        }
        instrumentStrikeResponse.setStrikeInfos(strikeInfos);
        // Built the same way as the strike list, but OptionContractGroup is the type kept.
        List<PFixFieldSet> group2 = fields.getGroup(57);
        if (group2 != null) {
            List<OptionContractGroup> arrayList2 = new ArrayList<>();
            for (PFixFieldSet fieldSet2 : group2) {
                if (fieldSet2 instanceof OptionContractGroup) {
                    arrayList2.add((OptionContractGroup) fieldSet2);
                }
            }
            optionContractGroups = arrayList2;
        }
        instrumentStrikeResponse.setOptionContractGroups(optionContractGroups);
        return instrumentStrikeResponse;
    }
}
