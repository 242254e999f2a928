package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\b\u001a\u00020\u0001H\u0016R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\t", d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/GroupForKeyValueGroupBean;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "kvGroups", "", "Lcom/lorrerel/profinanceapi/pfix/group/KeyValueGroupBean;", "getKvGroups", "()Ljava/util/List;", "createGroup", "ProfinanceApi_release"})
public final class GroupForKeyValueGroupBean extends FieldSet {
    public final List<PropertyGroup> getKvGroups() {
        List groups = this.getGroup(11);
        List kvGroups;
        if (groups != null) {
            Collection destination = new ArrayList();

            // Keep only the key-value groups
            for (Object element : groups) {
                if (element instanceof PropertyGroup) {
                    destination.add(element);
                }
            }

            kvGroups = (List) destination;
        } else {
            kvGroups = CollectionsKt.emptyList();
        }

        return kvGroups;
    }

    @Override
    public FieldSet createEmpty() {
        return new GroupForKeyValueGroupBean();
    }

    public GroupForKeyValueGroupBean() {
        this.setTag(54);
    }
}
