/*
 * Two tables turn enum ordinals into small case numbers for switches. Request types subscribe,
 * unsubscribe and cancel become 1 to 3, and request statuses processing, approved and rejected
 * become 1 to 3.
 */
package com.lorrerel.utils.extensions;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;

@Metadata(mv = {1, 1, 15})
public final class ProductRequestSwitch {
    public static final int[] $EnumSwitchMapping$0 = new int[EProductRequestType.values().length];
    // This table is sized to the status enum and filled after the type table. Any status or type
    // not listed keeps the int array default of 0, so a switch sends it to its default case.
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[EProductRequestType.SUBSCRIBE.ordinal()] = 1;
        $EnumSwitchMapping$0[EProductRequestType.UNSUBSCRIBE.ordinal()] = 2;
        $EnumSwitchMapping$0[EProductRequestType.CANCEL.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[EProductRequestStatus.values().length];
        $EnumSwitchMapping$1[EProductRequestStatus.PROCESSING.ordinal()] = 1;
        $EnumSwitchMapping$1[EProductRequestStatus.APPROVED.ordinal()] = 2;
        $EnumSwitchMapping$1[EProductRequestStatus.REJECTED.ordinal()] = 3;
    }
}
