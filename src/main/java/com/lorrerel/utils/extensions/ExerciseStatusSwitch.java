/*
 * Maps each exercise status ordinal to a switch case number; only PENDING_EXERCISE gets case 1.
 */
package com.lorrerel.utils.extensions;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.ERequestOptionExerciseStatus;

@Metadata(mv = {1, 1, 15})
public final class ExerciseStatusSwitch {
    public static final int[] $EnumSwitchMapping$0 = new int[ERequestOptionExerciseStatus.values().length];

    static {
        // Case 1 picks the cancel message in the exercise confirmation, and every other status
        // stays 0 and takes the default message.
        $EnumSwitchMapping$0[ERequestOptionExerciseStatus.PENDING_EXERCISE.ordinal()] = 1;
    }
}
