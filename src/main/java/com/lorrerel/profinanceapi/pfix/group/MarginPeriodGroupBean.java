/*
 * Reads group 116, a margin period. Its items come back as the raw stored object, and its sample
 * period is widened to double from whatever number type is stored, with 0.0 as the default.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.models.enums.StatisticType;

/** Group 116 of the protocol. */
public class MarginPeriodGroupBean extends PFixFieldSet {
    public MarginPeriodGroupBean() {
        setTag(116);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarginPeriodGroupBean();
    }

    public Object getItems() {
        return getFieldValue(PFixField.FIELD_ITEMS);
    }

    public double getSamplePeriod() {
        // The cast to Number comes before doubleValue, so an Integer 30 and a Double 30.0 both
        // yield 30.0.
        return ((Number) getOrDefault(PFixField.FIELD_SAMPLE_PERIOD, 0.0)).doubleValue();
    }

    private StatisticType statisticType;

    public StatisticType getStatisticType() {
        return statisticType;
    }
}
