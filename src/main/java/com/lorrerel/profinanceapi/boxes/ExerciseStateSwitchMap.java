/*
 * Maps ExerciseState.EXERCISED to 1 and CANCELLED to 2 in an array indexed by ordinal, filled when
 * the class loads; any other constant reads 0.
 */
package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.ExerciseState;

@Metadata(mv = {1, 1, 15})
public final class ExerciseStateSwitchMap {
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$ExerciseState = new int[ExerciseState.values().length];

    static {
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ExerciseState[ExerciseState.EXERCISED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ExerciseState[ExerciseState.CANCELLED.ordinal()] = 2;
    }
}
