package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.models.records.Position;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Matches sub-positions whose parent is the removed position
@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/records/Position;", "invoke"})
final class PositionIdMatcher extends Lambda implements Function1 {
    final Ref.ObjectRef targetPosition;

    PositionIdMatcher(Ref.ObjectRef objectRef) {
        super(1);
        this.targetPosition = objectRef;
    }

    public final boolean matches(Position tradePosition) {
        Intrinsics.checkParameterIsNotNull(tradePosition, "it");
        return tradePosition.getParentPositionId() == ((Position) this.targetPosition.element).getPositionId();
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(matches((Position) obj));
    }
}
