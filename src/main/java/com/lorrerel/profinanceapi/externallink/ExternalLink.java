package com.lorrerel.profinanceapi.externallink;

/**
 * A web page of an outside provider the server offers in the app's menu. The JSON of the link
 * message fills the provider's fields; refresh() then works out the address to open.
 */
public abstract class ExternalLink {
    private long id;
    private String name;
    private String description;
    private boolean enabled;
    protected String url = "";
    /** The screen whose menu offers the link (the link message's "tab"). */
    private com.lorrerel.profinanceapi.models.enums.ExternalLinkTab tab = com.lorrerel.profinanceapi.models.enums.ExternalLinkTab.NONE;

    public final com.lorrerel.profinanceapi.models.enums.ExternalLinkTab getTab() {
        return tab;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getUrl() {
        return url;
    }

    /** Works out url from the provider's fields. */
    public abstract void refresh();
}
