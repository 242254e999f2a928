package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.group.DocumentGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixProductDocument;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "documents", "",
        "Lcom/lorrerel/profinanceapi/pfix/group/DocumentGroup;", "getDocuments", "()Ljava/util/List;",
        "ProfinanceApi_release"})
public final class PFixProductDocument
extends PFixAbstractMessage {
    public final List<DocumentGroup> getDocuments() {
        List groups = this.getGroup(92);
        List documents;
        if (groups != null) {
            Collection collection = new ArrayList<DocumentGroup>();
            for (Object group : groups) {
                if (!(group instanceof DocumentGroup)) continue;
                collection.add((DocumentGroup)group);
            }
            documents = (List)collection;
        } else {
            documents = CollectionsKt.emptyList();
        }
        return documents;
    }

    public PFixProductDocument() {
        this.setCode(127);
    }
}
