package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.models.enums.EPortfolioInvestorStatus;
import com.lorrerel.profinanceapi.field.PFixField;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0006R\u0011\u0010\t\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\r\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u0006\u00a8\u0006\u000f", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixPortfolioInvestorMessage;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "accountId", "", "getAccountId",
        "()I", "modelId", "getModelId", "status",
        "Lcom/lorrerel/profinanceapi/models/enums/EPortfolioInvestorStatus;", "getStatus",
        "()Lcom/lorrerel/profinanceapi/models/enums/EPortfolioInvestorStatus;", "systemId", "getSystemId",
        "ProfinanceApi_release"})
public final class PFixPortfolioInvestorMessage
extends PFixAbstractMessage {
    public final int getSystemId() {
        Object object = this.getFieldValue(PFixField.FIELD_PORTFOLIO_SYSTEM_ID);
        Intrinsics.checkExpressionValueIsNotNull(object, "getFieldValue(PFixField.FIELD_PORTFOLIO_SYSTEM_ID)");
        return ((Number)object).intValue();
    }

    public final EPortfolioInvestorStatus getStatus() {
        EPortfolioInvestorStatus[] statuses = EPortfolioInvestorStatus.values();
        Object object = this.getFieldValue(PFixField.FIELD_STATUS);
        Intrinsics.checkExpressionValueIsNotNull(object, "getFieldValue(PFixField.FIELD_STATUS)");
        return statuses[((Number)object).intValue()];
    }

    public final int getAccountId() {
        Object object = this.getFieldValue(PFixField.FIELD_ACCOUNT_ID);
        Intrinsics.checkExpressionValueIsNotNull(object, "getFieldValue(PFixField.FIELD_ACCOUNT_ID)");
        return ((Number)object).intValue();
    }

    public final int getModelId() {
        Object object = this.getFieldValue(PFixField.FIELD_PORTFOLIO_MODEL_ID);
        Intrinsics.checkExpressionValueIsNotNull(object, "getFieldValue(PFixField.FIELD_PORTFOLIO_MODEL_ID)");
        return ((Number)object).intValue();
    }

    public PFixPortfolioInvestorMessage() {
        this.setCode(464);
    }
}
