/*
 * Maps constants of four enums to small case numbers, using arrays indexed by each constant's
 * ordinal, so a switch can branch on an int lookup such as map[status.ordinal()]. The static block
 * fills every array once, when the class is first loaded. The arrays are public and final, but
 * their contents stay writable. Each listed constant gets 1, 2, 3 and so on in the order written,
 * and any constant not listed keeps the default 0.
 */
package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.AssignmentStatus;
import com.lorrerel.profinanceapi.models.enums.ChangeType;
import com.lorrerel.profinanceapi.models.enums.PortfolioChartType;
import com.lorrerel.profinanceapi.models.enums.PortfolioStatisticType;

@Metadata(mv = {1, 1, 15})
public final class EnumSwitchMaps {
    // Sized from ChangeType.values(), so a constant added to ChangeType makes the array longer and
    // reads 0 until a line below assigns it a number.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$ChangeType = new int[ChangeType.values().length];
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus;
    // Holds the same ASSIGNED to 1, UNASSIGNED to 2 mapping as the array above, but it is a
    // separate array, so writing into one leaves the other unchanged.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus$;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType;
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioChartType;

    static {
        // Values are stored at the constant's ordinal, not its position here: if NEW has ordinal
        // 2, then index 2 holds 1.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ChangeType[ChangeType.NEW.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ChangeType[ChangeType.UPDATE.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$ChangeType[ChangeType.REMOVE.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus = new int[AssignmentStatus.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus[AssignmentStatus.ASSIGNED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus[AssignmentStatus.UNASSIGNED.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus$ = new int[AssignmentStatus.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus$[AssignmentStatus.ASSIGNED.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$AssignmentStatus$[AssignmentStatus.UNASSIGNED.ordinal()] = 2;
        // Six constants get 1 through 6; if PortfolioStatisticType has, say, eight constants, the
        // two unlisted ones read 0.
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType = new int[PortfolioStatisticType.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.INVESTED_AMOUNT.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.PORTFOLIO_BALANCE.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.HOLDING_PERIOD_RATE_OF_RETURN.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.MAX_DRAWDOWN.ordinal()] = 4;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.BEST_MONTH.ordinal()] = 5;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioStatisticType[PortfolioStatisticType.WORST_MONTH.ordinal()] = 6;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioChartType = new int[PortfolioChartType.values().length];
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioChartType[PortfolioChartType.PORTFOLIO_ALLOCATION.ordinal()] = 1;
        $SwitchMap$com$lorrerel$profinanceapi$models$enums$PortfolioChartType[PortfolioChartType.TOTAL_RETURN.ordinal()] = 2;
    }
}
