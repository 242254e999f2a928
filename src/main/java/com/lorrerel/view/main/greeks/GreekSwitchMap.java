/*
 * Translates Greek constants into switch case numbers indexed by ordinal, filled once when the
 * class loads.
 */
package com.lorrerel.view.main.greeks;

import kotlin.Metadata;

import com.lorrerel.utils.enums.Greek;

@Metadata(mv = {1, 1, 15})
public final class GreekSwitchMap
{
    // Sized from values() so every ordinal is a valid index; any constant not set below reads 0.
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$Greek = new int[Greek.values().length];
    
    static 
    {
        $SwitchMap$com$lorrerel$utils$enums$Greek[Greek.DELTA.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$Greek[Greek.GAMMA.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$Greek[Greek.VEGA.ordinal()] = 3;
        $SwitchMap$com$lorrerel$utils$enums$Greek[Greek.THETA.ordinal()] = 4;
        $SwitchMap$com$lorrerel$utils$enums$Greek[Greek.RHO.ordinal()] = 5;
    }
}
