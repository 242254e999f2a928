/*
 * Builds a message with code 91 and reads its group 55 back as a list of SourceGroupBean entries,
 * keeping group order and dropping entries of any other type.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.group.SourceGroupBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

@SuppressWarnings("WeakerAccess,unused")
public final class SourceListMessage extends PFixAbstractMessage {

    public SourceListMessage() {
        setCode(91);
    }

    public final List<SourceGroupBean> getSubscriptions() {
        List<?> group = getGroup(55);
        // A missing group yields an empty list rather than null.
        if (group != null) {
            Iterable source = (Iterable)group;
            Collection destination = (Collection)(new ArrayList());
            Iterator iterator = source.iterator();

            // The outer loop body runs once, because the method returns as soon as the inner loop
            // has drained the iterator.
            while(true) {
                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof SourceGroupBean) {
                        destination.add(element);
                    }
                }

                return (List)destination;
            }
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
