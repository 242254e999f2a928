/*
 * Builds a message with code 71 whose group 2 carries SubscribeGroupBean entries and whose
 * SUBSCRIPTION_ACTION field is set from a byte. Both getters return that group filtered to
 * SubscribeGroupBean instances in group order, or an empty list when the group is absent.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.SubscribeGroupBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("WeakerAccess")
public final class SubscribeInstrumentMessage extends PFixAbstractMessage {

    @SuppressWarnings("unused")
    public static final Companion companion = new Companion(null);

    /**
     * Holds no members; the public constructor taking a DefaultConstructorMarker only forwards to
     * the private one so the static instance can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SubscribeInstrumentMessage() {
        super();
        this.setCode(71);
    }

    /** The subscriptions under the product box's name. */
    public final List<SubscribeGroupBean> getSubscribeGroups() {
        return getSubscriptions();
    }

    public final List<SubscribeGroupBean> getSubscriptions() {
        List<?> group = getGroup(2);
        if (group != null) {
            Iterable source = (Iterable)group;
            Collection destination = (Collection)(new ArrayList());
            Iterator iterator = source.iterator();

            // This runs once, because the method returns after the inner loop has consumed every
            // group entry.
            while(true) {
                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof SubscribeGroupBean) {
                        destination.add(element);
                    }
                }

                return (List)destination;
            }
        } else {
            return CollectionsKt.emptyList();
        }
    }

    public final void setSubscriptionAction(byte value) {
        // The byte is stored boxed as a Byte under the field key.
        setField(PFixField.SUBSCRIPTION_ACTION, Byte.valueOf(value));
    }
}
