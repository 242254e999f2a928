package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.group.ServerUrlGroupBean;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 $2\u00020\u0001:\u0001$B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020\u0019J\b\u0010#\u001a\u00020\u0001H\u0016R$\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR$\u0010\n\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\u000b8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\n\u0010\f\"\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\fR\u0011\u0010\u0010\u001a\u00020\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\fR$\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0012\u0010\u0007\"\u0004\b\u0013\u0010\tR$\u0010\u0014\u001a\u00020\u00042\u0006\u0010\u0014\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0015\u0010\u0007\"\u0004\b\u0016\u0010\tR\u0017\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u00188F\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u001bR$\u0010\u001d\u001a\u00020\u000b2\u0006\u0010\u001c\u001a\u00020\u000b8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u001e\u0010\f\"\u0004\b\u001f\u0010\u000e\u00a8\u0006%", d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/ClusterNodeGroupBean;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "mode", "", "connectionMode", "getConnectionMode", "()I", "setConnectionMode", "(I)V", "isHostNode", "", "()Z", "setHostNode", "(Z)V", "isQuoteMode", "isTradeMode", "load", "getLoad", "setLoad", "nodeId", "getNodeId", "setNodeId", "orders", "", "Lcom/lorrerel/profinanceapi/pfix/group/ServerUrlGroupBean;", "getOrders", "()Ljava/util/List;", "reportable", "reportAble", "getReportAble", "setReportAble", "addAddress", "", "address", "createGroup", "Companion", "ProfinanceApi_release"})
public final class ClusterNodeGroupBean extends FieldSet {
    public static final Companion Companion = new Companion(null);

    public ClusterNodeGroupBean() {
        this.setTag(30);
    }

    public final int getConnectionMode() {
        Object value = this.getRequired(PFixField.FIELD_CONNECTION_MODE);
        Intrinsics.checkExpressionValueIsNotNull(value, "getFieldValue(PFixField.FIELD_CONNECTION_MODE)");
        return ((Number) value).intValue();
    }

    public final void setConnectionMode(int value) {
        this.setField(PFixField.FIELD_CONNECTION_MODE, value);
    }

    public final int getLoad() {
        Object value = this.getOrDefault(PFixField.FIELD_NODE_LOAD, (Object) 0);
        Intrinsics.checkExpressionValueIsNotNull(value, "getUnnecessaryFieldValue…Field.FIELD_NODE_LOAD, 0)");
        return ((Number) value).intValue();
    }

    public final int getNodeId() {
        Object value = this.getRequired(PFixField.FIELD_NODE_ID);
        Intrinsics.checkExpressionValueIsNotNull(value, "getFieldValue(PFixField.FIELD_NODE_ID)");
        return ((Number) value).intValue();
    }

    public final void setNodeId(int value) {
        this.setField(PFixField.FIELD_NODE_ID, value);
    }

    public final boolean isQuoteMode() {
        return (this.getConnectionMode() & 1) == 1;
    }

    public final boolean isTradeMode() {
        return (this.getConnectionMode() & 2) == 2;
    }

    public final void addAddress(ServerUrlGroupBean address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        super.addChild(address);
    }

    @Override
    public FieldSet createEmpty() {
        return new ClusterNodeGroupBean();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/ClusterNodeGroupBean$Companion;", "", "()V", "MODE_QUOTESTREAM", "", "MODE_TRADESTREAM", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
