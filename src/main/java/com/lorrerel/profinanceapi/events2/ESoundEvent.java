package com.lorrerel.profinanceapi.events2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u001b\b\u0086\u0001\u0018\0 \u001b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u001bB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016j\u0002\b\u0017j\u0002\b\u0018j\u0002\b\u0019j\u0002\b\u001a\u00a8\u0006\u001c"}, d2 = {"Lcom/lorrerel/profinanceapi/models/messages/ESoundEvent;", "", "(Ljava/lang/String;I)V", "INTRO", "ALERT", "ALERT_LOW", "ALERT_MEDIUM", "ALERT_HIGH", "ADD_POSITION", "ADD_ORDER", "CLOSE_POSITION", "REMOVE_POSITION", "REMOVE_ORDER", "CHANGE_POSITION", "CHANGE_ORDER", "CONFIRMATION_ALERT", "BUSINESS_REJECT", "TRADE_UNLOCK", "TRADE_LOCK", "CONNECTION_FINISHED", "CONNECTION_LOST", "NEGATIVE_POPUP", "NEWS", "NOTIFICATION", "ORDER", "SESSION_UPDATE", "LOGOUT", "Companion", "ProfinanceApi_release"})
public enum ESoundEvent {
    INTRO,
    ALERT,
    ALERT_LOW,
    ALERT_MEDIUM,
    ALERT_HIGH,
    ADD_POSITION,
    ADD_ORDER,
    CLOSE_POSITION,
    REMOVE_POSITION,
    REMOVE_ORDER,
    CHANGE_POSITION,
    CHANGE_ORDER,
    CONFIRMATION_ALERT,
    BUSINESS_REJECT,
    TRADE_UNLOCK,
    TRADE_LOCK,
    CONNECTION_FINISHED,
    CONNECTION_LOST,
    NEGATIVE_POPUP,
    NEWS,
    NOTIFICATION,
    ORDER,
    SESSION_UPDATE,
    LOGOUT;
    
    public static final Companion Companion = new Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/lorrerel/profinanceapi/models/messages/ESoundEvent$Companion;", "", "()V", "valueOfOrNull", "Lcom/lorrerel/profinanceapi/models/messages/ESoundEvent;", "name", "", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the constant with the given name, or null if none matches.
        public final ESoundEvent valueOfOrNull(String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            for (ESoundEvent next : ESoundEvent.values()) {
                if (Intrinsics.areEqual(next.name(), name)) {
                    return next;
                }
            }
            return null;
        }
    }
}
