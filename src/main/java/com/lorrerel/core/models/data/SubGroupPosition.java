/*
 * Value type that marks a Position as the sub-group kind of PositionItem. The constructor passes
 * the Position to the base class and also stores it in its own field. The overriding getter
 * returns that field, so equals, hashCode and toString all read it.
 */
package com.lorrerel.core.models.data;

import com.lorrerel.profinanceapi.models.records.Position;

import kotlin.jvm.internal.Intrinsics;

public final class SubGroupPosition extends PositionItem {
    private final Position position;

    public SubGroupPosition(Position position) {
        super(position);
        Intrinsics.checkParameterIsNotNull(position, "position");
        this.position = position;
    }

    @Override
    public Position getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only another SubGroupPosition can match, so a SuperPosition wrapping an equal
            // Position compares unequal.
            if ((other instanceof SubGroupPosition)) {
                SubGroupPosition subGroupPosition = (SubGroupPosition) other;
                if (Intrinsics.areEqual(getPosition(), subGroupPosition.getPosition())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Position position = getPosition();
        // Matches equals, so equal wrappers hash like their Position.
        return position != null ? position.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SubGroupPosition(position=" + getPosition() + ")";
    }
}
