/*
 * Holds static lookup tables that turn an OrdersPanelType or ConnectionState constant's ordinal
 * into a small case number from 1 to 3, so a switch on those enums can branch with a single array
 * read. Each array has one slot per enum constant, and any slot not set in the static block keeps
 * Java's default 0.
 */
package com.lorrerel.view.main.orders;

import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.utils.enums.OrdersPanelType;

import kotlin.Metadata;

/* Ordinal lookup tables used by switches over order and connection states. */
@Metadata(mv = {1, 1, 15})
public final class OrderTypeSwitchMap {
    // Sized by values().length, so every OrdersPanelType ordinal is a valid index; its slots are
    // filled in the static block below.
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus = new int[OrdersPanelType.values().length];
    // This table and the ones after it are allocated and filled one after another in the static
    // initializer, which Java runs before any of them can be read.
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$;
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$;
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$;
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$;
    // Indexed by ConnectionState ordinals rather than OrdersPanelType ones.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$ConnectionStatus;
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$;
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$$;

    static {
        // Example: a lookup of FILLED here reads 2 and selects the second case, while WORKING
        // reads 1 and BOOK reads 3.
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus[OrdersPanelType.WORKING.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus[OrdersPanelType.FILLED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus[OrdersPanelType.BOOK.ordinal()] = 3;
        // Same three constants in a different order (FILLED 1, BOOK 2, WORKING 3), so each table's
        // numbers mean something only within its own switch.
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$[OrdersPanelType.FILLED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$[OrdersPanelType.BOOK.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$[OrdersPanelType.WORKING.ordinal()] = 3;
        // Only FILLED and BOOK get numbers; WORKING reads 0, which matches no case label and falls
        // to the default branch if there is one.
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$[OrdersPanelType.FILLED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$[OrdersPanelType.BOOK.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$[OrdersPanelType.FILLED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$[OrdersPanelType.BOOK.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$[OrdersPanelType.FILLED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$[OrdersPanelType.BOOK.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$[OrdersPanelType.WORKING.ordinal()] = 3;
        // RECONNECT maps to 1 and END_OF_RECONNECT to 2; every other connection state reads 0.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ConnectionStatus = new int[ConnectionState.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ConnectionStatus[ConnectionState.RECONNECT.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ConnectionStatus[ConnectionState.END_OF_RECONNECT.ordinal()] = 2;
        // Reverses the usual pair: BOOK is 1 and FILLED is 2, with WORKING left at 0.
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$[OrdersPanelType.BOOK.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$[OrdersPanelType.FILLED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$$ = new int[OrdersPanelType.values().length];
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$$[OrdersPanelType.FILLED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$OrderStatus$$$$$$[OrdersPanelType.BOOK.ordinal()] = 2;
    }
}
