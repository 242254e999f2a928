/*
 * Maps SubscriptionStatus ordinals to case numbers 1 to 3, filled once when the class loads, so a
 * switch over the enum can branch on plain ints.
 */
package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.SubscriptionStatus;

@Metadata(mv = {1, 1, 15})
public final class SubscriptionStatusSwitchMapping {
    // Sized by the enum's constant count, so any constant not set below keeps the default 0.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$SubscriptionStatus = new int[SubscriptionStatus.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$SubscriptionStatus[SubscriptionStatus.NEED_CONFIRMATION.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$SubscriptionStatus[SubscriptionStatus.SUBSCRIBED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$SubscriptionStatus[SubscriptionStatus.REMOVED.ordinal()] = 3;
    }
}
