package com.lorrerel.profinanceapi.events2;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0001\u00a2\u0006\u0002\u0010\u0005B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u0004\u0018\u00010\rR\"\u0010\u0004\u001a\u0004\u0018\u00010\u00012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0001@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {
        "Lcom/lorrerel/profinanceapi/models/messages/SessionEvent;",
        "", "type", "Lcom/lorrerel/profinanceapi/models/messages/ESessionEvent;", "obj",
        "(Lcom/lorrerel/profinanceapi/models/messages/ESessionEvent;Ljava/lang/Object;)V",
        "(Lcom/lorrerel/profinanceapi/models/messages/ESessionEvent;)V", "<set-?>",
        "getObj", "()Ljava/lang/Object;", "getType", "()Lcom/lorrerel/profinanceapi/models/messages/ESessionEvent;",
        "getString", "", "ProfinanceApi_release"})
public final class SessionEvent {
    private final ConnectionState type;
    private Object obj;

    public SessionEvent(ConnectionState type) {
        this.type = type;
    }

    public SessionEvent(ConnectionState type, Object obj) {
        this(type);
        this.obj = obj;
    }

    public final Object getObj() {
        return this.obj;
    }

    public final ConnectionState getType() {
        return this.type;
    }
}
