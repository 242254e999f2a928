package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.List;

/** Group 127 of the protocol. */
public class TradeSessionPeriodGroupBean extends PFixFieldSet {
    public TradeSessionPeriodGroupBean() {
        setTag(127);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new TradeSessionPeriodGroupBean();
    }

    public List<DayPeriodGroupBean> getDayPeriods() {
        return groupsOf(DayPeriodGroupBean.class);
    }
}
