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

    public Object getCategory() {
        return getFieldValue(PFixField.FIELD_CATEGORY);
    }

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }

    public Object getLineGroups() {
        return getFieldValue(PFixField.FIELD_LINE_GROUPS);
    }

    public String getLink() {
        return (String) getFieldValue(PFixField.FIELD_LINK);
    }

    public Object getRouteId() {
        return getFieldValue(PFixField.FIELD_ROUTE_ID);
    }

    public Object getTime() {
        return getFieldValue(PFixField.FIELD_TIME);
    }

    public Object getTitle() {
        return getFieldValue(PFixField.FIELD_TITLE);
    }
}
