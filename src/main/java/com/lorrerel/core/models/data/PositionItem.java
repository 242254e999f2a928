/*
 * Abstract base that wraps one Position and hands it out through a getter that subclasses may
 * override. The constructor throws if the Position is null, so every instance starts with one.
 */
package com.lorrerel.core.models.data;

import com.lorrerel.profinanceapi.models.records.Position;

import kotlin.jvm.internal.Intrinsics;

public abstract class PositionItem {

    private final Position position;

    public PositionItem(Position position) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        this.position = position;
    }

    public Position getPosition() {
        return this.position;
    }
}
