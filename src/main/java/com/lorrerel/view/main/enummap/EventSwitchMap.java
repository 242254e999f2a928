/*
 * Translates ConnectionState constants into switch case numbers by ordinal: END_OF_RECONNECT maps
 * to 1, and every other constant stays 0, meaning no case.
 */
package com.lorrerel.view.main.enummap;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.events2.ConnectionState;

@Metadata(mv = {1, 1, 15})
public final class EventSwitchMap
{
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$connection$enums$ConnectionEvent = new int[ConnectionState.values().length];
    
    static 
    {
        $SwitchMap$com$lorrerel$profinanceapi$connection$enums$ConnectionEvent[ConnectionState.END_OF_RECONNECT.ordinal()] = 1;
    }
}
