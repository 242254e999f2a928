/*
 * Holds two ordinal-indexed lookup tables that turn enum constants into switch case numbers:
 * MarketOperationMenuType.OE and ConnectionState.END_OF_RECONNECT each map to 1, and every other
 * entry stays 0.
 */
package com.lorrerel.view.main.optionMaster.options;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.utils.enums.MarketOperationMenuType;

@Metadata(mv = {1, 1, 15})
public final class ReconnectSwitchMap
{
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$ModuleType = new int[MarketOperationMenuType.values().length];
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$connection$enums$ConnectionEvent;
    
    static 
    {
        $SwitchMap$com$lorrerel$utils$enums$ModuleType[MarketOperationMenuType.OE.ordinal()] = 1;
        // The final field has no initializer, so it is created here, once, before any entry is
        // written.
        $SwitchMap$com$lorrerel$profinanceapi$connection$enums$ConnectionEvent = new int[ConnectionState.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$connection$enums$ConnectionEvent[ConnectionState.END_OF_RECONNECT.ordinal()] = 1;
    }
}
