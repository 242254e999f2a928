package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 123 of the protocol. */
public class RiskPlanMessage extends AbstractPFSFeedMessage {
    public RiskPlanMessage() {
        setMessageType(123);
    }

    private boolean allowDeliveryMonthSpreadChange;

    public boolean getAllowDeliveryMonthSpreadChange() {
        return allowDeliveryMonthSpreadChange;
    }

    public void setAllowDeliveryMonthSpreadChange(boolean value) {
        this.allowDeliveryMonthSpreadChange = value;
    }

    private boolean allowInterCommoditySpreadChange;

    public boolean getAllowInterCommoditySpreadChange() {
        return allowInterCommoditySpreadChange;
    }

    public void setAllowInterCommoditySpreadChange(boolean value) {
        this.allowInterCommoditySpreadChange = value;
    }

    private boolean allowInterMonthSpread;

    public boolean getAllowInterMonthSpread() {
        return allowInterMonthSpread;
    }

    public void setAllowInterMonthSpread(boolean value) {
        this.allowInterMonthSpread = value;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    private Object groups;

    public Object getGroups() {
        return groups;
    }

    private Object id;

    public Object getId() {
        return id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private Object riskPlanGroups;

    public Object getRiskPlanGroups() {
        return riskPlanGroups;
    }

    private long riskPlanID;

    public long getRiskPlanID() {
        return riskPlanID;
    }

    public void setRiskPlanID(long value) {
        this.riskPlanID = value;
    }

    private Object status;

    public Object getStatus() {
        return status;
    }

    private Object type;

    public Object getType() {
        return type;
    }

    private Object version;

    public Object getVersion() {
        return version;
    }
}
