package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.CommissionValueGroupBean;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.List;

/** Group 109 of the protocol. */
public class CommissionGroupBean extends PFixFieldSet {
    public CommissionGroupBean() {
        setTag(109);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new CommissionGroupBean();
    }

    /** The values of the commission, each for an action and an amount range. */
    public List<CommissionValueGroupBean> getCommissionValueGroupBeans() {
        return groupsOf(CommissionValueGroupBean.class);
    }
}
