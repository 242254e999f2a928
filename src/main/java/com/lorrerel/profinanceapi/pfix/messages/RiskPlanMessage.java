/*
 * A type 123 risk plan feed message. It sets its type through setMessageType rather than setCode.
 * Its name, description, spread flags, id and groups are plain Java fields rather than entries in
 * a field store. getGroups and getRiskPlanGroups hand out the same list, which is read and filled
 * in place.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.ArrayList;
import java.util.List;
import com.lorrerel.profinanceapi.group.RiskPlanGroup;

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

    public List<RiskPlanGroup> getGroups() {
        // Returns the same list object as getRiskPlanGroups, so a change made through either is
        // seen through both.
        return riskPlanGroups;
    }

    /** The plan id, which the decoder sets as the risk plan id (accounts name their plan by an int). */
    public int getId() {
        // Narrows the long id to int by keeping its low 32 bits: 123 stays 123, but 4294967297
        // becomes 1.
        return (int) riskPlanID;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Final and created once, so the list is never replaced, only filled or read.
     */
    private final List<RiskPlanGroup> riskPlanGroups = new ArrayList<>();

    /** The plan's groups, filled by the decoder. */
    public List<RiskPlanGroup> getRiskPlanGroups() {
        return riskPlanGroups;
    }

    private long riskPlanID;

    public long getRiskPlanID() {
        return riskPlanID;
    }

    public void setRiskPlanID(long value) {
        this.riskPlanID = value;
    }

    /**
     * Status, type and version have only getters in this class and start as null.
     */
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    private Integer type;

    public Integer getType() {
        return type;
    }

    private Integer version;

    public Integer getVersion() {
        return version;
    }
}
