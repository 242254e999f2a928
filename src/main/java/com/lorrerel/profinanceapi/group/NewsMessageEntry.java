/*
 * Reads one news item out of protocol group 10: its category, id, link, route, time and title,
 * plus the nested line groups. Numeric getters fall back to zero through getOrDefault, while text
 * getters cast whatever getFieldValue holds.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 10 of the protocol. */
public class NewsMessageEntry extends PFixFieldSet {
    public NewsMessageEntry() {
        setTag(10);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new NewsMessageEntry();
    }

    public String getCategory() {
        return (String) getFieldValue(PFixField.FIELD_CATEGORY);
    }

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }

    /**
     * Returns the nested groups of LineGroupBean type that groupsOf finds in this entry.
     */
    public java.util.List<LineGroupBean> getLineGroups() {
        return groupsOf(LineGroupBean.class);
    }

    public String getLink() {
        return (String) getFieldValue(PFixField.FIELD_LINK);
    }

    public int getRouteId() {
        return ((Number) getOrDefault(PFixField.FIELD_ROUTE_ID, 0)).intValue();
    }

    public long getTime() {
        return ((Number) getOrDefault(PFixField.FIELD_TIME, 0L)).longValue();
    }

    public String getTitle() {
        return (String) getFieldValue(PFixField.FIELD_TITLE);
    }
}
