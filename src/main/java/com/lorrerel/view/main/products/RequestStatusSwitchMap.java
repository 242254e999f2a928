package com.lorrerel.view.main.products;

import com.lorrerel.profinanceapi.data.requests.RequestStatus;

public final class RequestStatusSwitchMap {

    //region Properties

    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus = new int[RequestStatus.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[RequestStatus.PROCESSING.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[RequestStatus.APPROVED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$data$requests$RequestStatus[RequestStatus.REJECTED.ordinal()] = 3;
    }

    //endregion

}
