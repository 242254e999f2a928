package com.lorrerel.profinanceapi.externallink;

/** A plain address, opened as it is. */
public final class NoneExternalLink extends ExternalLink {
    private String link;

    @Override
    public void refresh() {
        url = link == null ? "" : link;
    }
}
