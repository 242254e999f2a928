package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0001H\u0016J\u000e\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007\u00a8\u0006\b"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PFixInstrumentNamesGroup;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "createGroup", "setName", "", "name", "",
        "ProfinanceApi_release"})
public final class PFixInstrumentNamesGroup extends PFixFieldSet {
    public PFixInstrumentNamesGroup() {
        setTag(49);
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        setField(PFixField.FIELD_NAME, name);
    }

    @Override // com.lorrerel.profinanceapi.pfix.field.PFixFieldSet
    public PFixFieldSet createGroup() {
        return new PFixInstrumentNamesGroup();
    }
}
