package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0001H\u0016\u00a8\u0006\u0004"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PFixInitDataInstrumentsGroup;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "createGroup", "ProfinanceApi_release"})
public final class PFixInitDataInstrumentsGroup extends PFixFieldSet {
    public PFixInitDataInstrumentsGroup() {
        setTag(51);
    }

    @Override // com.lorrerel.profinanceapi.pfix.field.PFixFieldSet
    public PFixFieldSet createGroup() {
        return new PFixInitDataInstrumentsGroup();
    }
}
