package com.lorrerel.view.main.alert;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/lorrerel/profinanceapi/models/enums/EAlertAfterExecute;", "invoke"})
final class AfterExecuteDefaultProvider extends Lambda implements Function0 {
    public static final AfterExecuteDefaultProvider INSTANCE;

    public final EAlertAfterExecute provide() {
        return EAlertAfterExecute.Companion.fromId(AppSession.AccountSession.getAlertSettings().getAfterExecuteCode());
    }

    AfterExecuteDefaultProvider() {
        super(0);
    }

    static {
        AfterExecuteDefaultProvider instance = new AfterExecuteDefaultProvider();
        INSTANCE = instance;
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
