/*
 * Maps each ProductRequestStatus ordinal to a switch case number from 1 to 3; the array is sized
 * to the enum, so any status not set below reads 0 and falls to the default branch.
 */
package com.lorrerel.view.main.products;

import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;

public final class RequestStatusSwitchMap {

    //region Properties

    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus = new int[ProductRequestStatus.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[ProductRequestStatus.PROCESSING.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[ProductRequestStatus.APPROVED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[ProductRequestStatus.REJECTED.ordinal()] = 3;
    }

    //endregion

}
