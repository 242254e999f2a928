package org.koin.android.logger;

import kotlin.Metadata;
import org.koin.core.logger.Level;

/**
 * Maps each {@link Level} to the case index used when switching on a log level.
 */
@Metadata(mv = {1, 1, 16})
public final class LogLevelMapping {
    // Levels not set below keep 0, which matches no case and takes the default branch.
    public static final int[] $SwitchMap$org$koin$core$logger$Level = new int[Level.values().length];

    static {
        // Indexed by ordinal, so reordering Level constants keeps each case correct.
        $SwitchMap$org$koin$core$logger$Level[Level.DEBUG.ordinal()] = 1;
        $SwitchMap$org$koin$core$logger$Level[Level.INFO.ordinal()] = 2;
        $SwitchMap$org$koin$core$logger$Level[Level.ERROR.ordinal()] = 3;
    }
}
