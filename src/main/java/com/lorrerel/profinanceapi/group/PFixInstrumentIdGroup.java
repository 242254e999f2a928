package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0001H\u0016J\u000e\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007\u00a8\u0006\b"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PFixInstrumentIdGroup;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "createGroup", "setInstrumentID", "",
        "instrumentID", "", "ProfinanceApi_release"})
public final class PFixInstrumentIdGroup extends PFixFieldSet {
    public PFixInstrumentIdGroup() {
        setTag(53);
    }

    public final void setInstrumentID(int i) {
        setField(PFixField.FIELD_INSTRUMENT_ID, Integer.valueOf(i));
    }

    @Override // com.lorrerel.profinanceapi.pfix.field.PFixFieldSet
    public PFixFieldSet createGroup() {
        return new PFixInstrumentIdGroup();
    }
}
