package com.lorrerel.profinanceapi.pfix.messages;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrerel.profinanceapi.models.enums.ResponseStatus;
import com.lorrerel.profinanceapi.field.PFixField;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0002R$\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR$\u0010\n\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\u000b8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0011", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixChangeRecoveryPasswordResponseMessage;", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "value", "", "minPasswordLength", "getMinPasswordLength", "()I", "setMinPasswordLength", "(I)V", "status", "Lcom/lorrerel/profinanceapi/models/enums/EPasswordChangeStatus;", "getStatus", "()Lcom/lorrerel/profinanceapi/models/enums/EPasswordChangeStatus;", "setStatus", "(Lcom/lorrerel/profinanceapi/models/enums/EPasswordChangeStatus;)V", "Companion", "ProfinanceApi_release"})
public final class PFixChangeRecoveryPasswordResponseMessage extends PFixAbstractMessage {
    public static final Companion companion = new Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixChangeRecoveryPasswordResponseMessage$Companion;", "", "()V", "MIN_PASSWORD_LENGTH", "", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PFixChangeRecoveryPasswordResponseMessage() {
        setCode(462);
    }

    public final ResponseStatus getStatus() {
        return ResponseStatus.Companion.fromValue((int) ((Number) getFieldValue(PFixField.FIELD_PASSWORD_CHANGE_STATUS)).byteValue());
    }

    public final int getMinPasswordLength() {
        // 8 is used when the message carries no minimum length
        Object obj = getUnnecessaryFieldValue(PFixField.FIELD_MIN_PASSWORD_LENGTH, 8);
        return ((Number) obj).intValue();
    }
}
