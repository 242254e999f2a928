/*
 * Holds one SnapshotCount, set once by the constructor in a final field that nothing can reassign.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.SnapshotCount;
import org.jetbrains.annotations.NotNull;

public final class SnapshotCountChangeEvent {
 private final SnapshotCount count;

 public SnapshotCountChangeEvent(@NotNull com.lorrerel.profinanceapi.models.records.SnapshotCount count) { this.count = count; }
}
