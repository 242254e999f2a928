package com.lorrerel.utils.extensions;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;
import com.lorrerel.profinanceapi.models.records.Product;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\0\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0005\u001a\n\u0010\u0006\u001a\u00020\u0004*\u00020\u0007\u00a8\u0006\b", d2 = {"isActive", "", "Lcom/lorrerel/profinanceapi/models/records/Product;", "statusName", "", "Lcom/lorrerel/profinanceapi/models/enums/EProductRequestStatus;", "typeName", "Lcom/lorrerel/profinanceapi/models/enums/EProductRequestType;", "app_ColmexRelease"})
public final class EnumLabels {
    public static final String statusName(EProductRequestStatus statusName) {
        Intrinsics.checkParameterIsNotNull(statusName, "$this$statusName");
        switch (statusName) {
            case PROCESSING:
                return StringManager.instance.getString(R.string.fragment_entitlement_new);
            case APPROVED:
                return StringManager.instance.getString(R.string.fragment_entitlement_approved);
            case REJECTED:
                return StringManager.instance.getString(R.string.fragment_entitlement_rejected);
            default:
                return StringManager.instance.getString(R.string.fragment_entitlement_cancelled);
        }
    }

    public static final String typeName(EProductRequestType typeName) {
        Intrinsics.checkParameterIsNotNull(typeName, "$this$typeName");
        switch (typeName) {
            case SUBSCRIBE:
                return StringManager.instance.getString(R.string.fragment_entitlement_subscribe);
            case UNSUBSCRIBE:
                return StringManager.instance.getString(R.string.fragment_entitlement_unsubscribe);
            case CANCEL:
                return StringManager.instance.getString(R.string.fragment_entitlement_cancel);
            default:
                return "";
        }
    }

    /** The label of a request's state (its key names the same state as statusName's). */
    public static final String getStatusLabel(ProductRequestStatus status) {
        return statusName(EProductRequestStatus.Companion.fromKey(status.getKey()));
    }

    /** The label of a request's action (subscribe, unsubscribe or cancel; "" for none). */
    public static final String getTypeLabel(EProductRequestStatus action) {
        for (EProductRequestType type : EProductRequestType.values()) {
            if (action != null && type.name().equals(action.name())) {
                return typeName(type);
            }
        }
        return "";
    }

    public static final boolean isActive(Product isActive) {
        Intrinsics.checkParameterIsNotNull(isActive, "$this$isActive");
        return isActive.getSubscriptionAction() == EProductRequestStatus.SUBSCRIBE && isActive.getRequestStatus() == ProductRequestStatus.APPROVED || (isActive.getSubscriptionAction() == EProductRequestStatus.UNSUBSCRIBE && isActive.getRequestStatus() == ProductRequestStatus.PROCESSING) || (isActive.getSubscriptionAction() == EProductRequestStatus.UNSUBSCRIBE && isActive.getRequestStatus() == ProductRequestStatus.REJECTED) || (isActive.getSubscriptionAction() == EProductRequestStatus.UNSUBSCRIBE && isActive.getRequestStatus() == ProductRequestStatus.CANCELED);
    }
}
