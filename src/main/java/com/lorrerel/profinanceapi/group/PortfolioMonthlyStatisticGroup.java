package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.List;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyRankGroup;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\b\u001a\u00020\u0001H\u0016R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PortfolioMonthlyStatisticGroup;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "dayTypeGroup", "",
        "Lcom/lorrerel/profinanceapi/pfix/group/PortfolioPercentAbsoluteDayTypeEntryGroup;", "getDayTypeGroup",
        "()Ljava/util/List;", "createGroup", "ProfinanceApi_release"})
public final class PortfolioMonthlyStatisticGroup extends PFixFieldSet {
    public PortfolioMonthlyStatisticGroup() {
        setTag(83);
    }

    @Override // com.lorrerel.profinanceapi.pfix.field.PFixFieldSet
    public PFixFieldSet createGroup() {
        return new PortfolioMonthlyStatisticGroup();
    }

    public final List<PortfolioPercentAbsoluteDayTypeEntryGroup> getDayTypeGroup() {
        List group = getGroup(85);
        if (group != null) {
            // keep only the day type entries of group 85
            List<PortfolioPercentAbsoluteDayTypeEntryGroup> result = new ArrayList<>();
            for (Object element : group) {
                if (element instanceof PortfolioPercentAbsoluteDayTypeEntryGroup) {
                    result.add((PortfolioPercentAbsoluteDayTypeEntryGroup) element);
                }
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    /** The month's best and worst ranks (groups 122), or null when there are none. */
    public final List<PortfolioMonthlyRankGroup> getMonthlyRanks() {
        List group = getGroup(122);
        if (group == null) {
            return null;
        }
        List<PortfolioMonthlyRankGroup> result = new ArrayList<>();
        for (Object element : group) {
            if (element instanceof PortfolioMonthlyRankGroup) {
                result.add((PortfolioMonthlyRankGroup) element);
            }
        }
        return result;
    }
}
