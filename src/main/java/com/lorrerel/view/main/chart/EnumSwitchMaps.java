/*
 * Holds three lookup tables, each indexed by an enum's ordinal, that turn one constant into case 1
 * for switch dispatch; every other constant reads as 0.
 */
package com.lorrerel.view.main.chart;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.utils.enums.MarketOperationMenuType;

@Metadata(mv = {1, 1, 15}, k=1)
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$PanelType = new int[MarketOperationMenuType.values().length];
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$OrderStatus;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$events$ConnectionEvent;

    static {
        $SwitchMap$com$lorrerel$utils$enums$PanelType[MarketOperationMenuType.OE.ordinal()] = 1;
        // Each array is created before its single entry is written; the first one is created by
        // its field initializer, which runs before this block.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$OrderStatus = new int[OrderStatus.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$OrderStatus[OrderStatus.PENDING_EXERCISE.ordinal()] = 1;
        // This table is indexed by ConnectionState ordinals, so only END_OF_RECONNECT maps to case
        // 1.
        $SwitchMap$com$lorrerel$profinanceapi$models$events$ConnectionEvent = new int[ConnectionState.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$events$ConnectionEvent[ConnectionState.END_OF_RECONNECT.ordinal()] = 1;
    }
}
