/*
 * Wraps a field set tagged 45 and turns its raw fields into typed properties. readFields must be
 * called first for the stored properties to be filled: it copies plain fields, parses the group 26
 * children, merges the group 63 names into serverMap and keeps the group 14 list. The getters from
 * getId to isTradingAllowed instead read the underlying fields on each call, so they work without
 * readFields. getLocalizationMap merges into the same serverMap that readFields fills.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.models.records.LocalizedName;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ServerGroupBean extends FieldSet {

    private List<ExpirationDateGroup> connections = new ArrayList<>();
    private List<RouteGroup> subscriptions = new ArrayList<>();
    private long timestamp;
    private String primaryUrl;
    private String secondaryUrl;
    private int port;
    private String backupUrl;
    private int priority;
    private String sessionToken;
    private int weight;
    private int status;
    private String description = "";
    private int retryCount;
    /**
     * Keyed by language; addUrls only ever adds to it and never replaces an entry.
     */
    private ConcurrentHashMap<String, LocalizedName> serverMap = new ConcurrentHashMap<>();

    public ServerGroupBean() {
        setTag(45);
    }

    /**
     * Reads plain fields and sub groups into this object's properties.
     */
    public void readFields() {
        // Required fields are read through getRequired, while optional ones go through
        // getOrDefault with a fallback.
        setPort(((Number) getRequired(PFixField.FIELD_PORT)).intValue());
        setPriority(getOrDefault(PFixField.FIELD_PRIORITY, -1).intValue());
        // Only the low signed byte survives: a field value of 300 becomes 44, and 200 becomes -56.
        setWeight(((Number) getRequired(PFixField.FIELD_WEIGHT)).byteValue());
        // The current property value is the fallback, so when the field is absent, a value set
        // earlier survives a later readFields call.
        setRetryCount(getOrDefault(PFixField.FIELD_RETRY_COUNT, getRetryCount()));
        setPrimaryUrl(getOrDefault(PFixField.FIELD_PRIMARY_URL, getPrimaryUrl()));
        setSecondaryUrl(getOrDefault(PFixField.FIELD_SECONDARY_URL, getSecondaryUrl()));
        setBackupUrl((String) getRequired(PFixField.FIELD_NAME));
        setDescription(getOrDefault(PFixField.FIELD_DESCRIPTION, getDescription()));
        setSessionToken(getOrDefault(PFixField.FIELD_SESSION_TOKEN, ""));
        setStatus(getOrDefault(PFixField.FIELD_STATUS, 0));
        setTimestamp(getOrDefault(PFixField.FIELD_TIMESTAMP, -1L));
        // This replaces the initial empty list, so getConnections returns null after readFields
        // when there is no group 26.
        this.connections = (List<ExpirationDateGroup>) getGroup(26);
        if (connections != null) {
            for (ExpirationDateGroup group : connections) {
                // Each expiration group parses its own fields here, so callers of getConnections
                // get groups that are already parsed.
                group.parseFields();
            }
        }
        List<I18NGroup> urls = getGroup(63);
        if (urls != null) {
            addUrls(urls);
        }

        // Can also become null, whereas getRoutes substitutes an empty list for the same group.
        subscriptions = (List<RouteGroup>) getGroup(14);
    }

    @Override
    public FieldSet createEmpty() {
        return new ServerGroupBean();
    }

    // Adds a localized name for every group whose key is not in the map yet
    private void addUrls(List<I18NGroup> urls) {
        if (urls != null) {
            for (I18NGroup url : urls) {
                // The first group seen for a language wins. A later group with the same language,
                // in this call or in later calls, is skipped rather than replacing the stored
                // name.
                LocalizedName element = serverMap.get(url.getLanguage());
                if (element != null) {
                    continue;
                }

                element = new LocalizedName(url.getLanguage(), url.getName(), url.getDescription());
                serverMap.put(element.getLanguage(), element);
            }
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ExpirationDateGroup> getConnections() {
        return connections;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public List<RouteGroup> getSubscriptions() {
        return subscriptions;
    }

    public ConcurrentHashMap<String, LocalizedName> getServerMap() {
        return serverMap;
    }

    // The instrument an instrument list names (InstrumentProcessor), read from the fields and
    // groups as InstrumentMessage reads the same fields.
    public int getId() {
        // Yields 0 when the field is absent. getTradableId, getType and getUnderlierId use the
        // same default.
        return getOrDefault(PFixField.FIELD_ID, (Number) 0).intValue();
    }

    public long getTradableId() {
        return getOrDefault(PFixField.FIELD_TRADABLE_ID, (Number) 0L).longValue();
    }

    public String getName() {
        return getOrDefault(PFixField.FIELD_NAME, "");
    }

    public int getType() {
        return getOrDefault(PFixField.FIELD_TYPE, (Number) 0).intValue();
    }

    public String getIsin() {
        // No fallback is given here, unlike getName, which returns "" when the field is absent.
        return (String) getFieldValue(PFixField.FIELD_ISIN);
    }

    public String getUnderlier() {
        return (String) getFieldValue(PFixField.FIELD_UNDERLIER);
    }

    public int getUnderlierId() {
        return getOrDefault(PFixField.FIELD_UNDERLIER_ID, (Number) 0).intValue();
    }

    public String getExchange() {
        return (String) getFieldValue(PFixField.FIELD_EXCHANGE);
    }

    public boolean isTradingAllowed() {
        // An absent field counts as allowed.
        return getOrDefault(PFixField.FIELD_TRADING_ALLOWED, Boolean.TRUE);
    }

    /** The names by language (groups 63). */
    public ConcurrentHashMap<String, LocalizedName> getLocalizationMap() {
        // The map is merged again on every call, which only adds languages not seen before, so
        // repeated calls are cheap and keep the earlier names.
        addUrls(getGroup(63));
        return serverMap;
    }

    /** The expirations (groups 26), or null when there are none. */
    public List<ExpirationDateGroup> getExpirationGroups() {
        // This reads the group directly rather than the connections field, so it does not run
        // parseFields on the groups.
        return (List<ExpirationDateGroup>) getGroup(26);
    }

    /** The routes the instrument trades on (groups 14); empty when there are none. */
    public List<RouteGroup> getRoutes() {
        List<RouteGroup> routes = (List<RouteGroup>) getGroup(14);
        // A new empty list is built on each call when there are no routes, so adding to it does
        // not change the bean.
        return routes != null ? routes : new ArrayList<>();
    }
}
