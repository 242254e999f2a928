/*
 * Builds the service address from the base link, or from an empty string when link is unset,
 * adding broker_id and user only when they are set and always adding the device language as
 * locale. The result goes into url, and AutochartistIframeLink adds its layout after this.
 */
package com.lorrerel.profinanceapi.externallink;

import android.net.Uri;

import java.util.Locale;

/** A chart-pattern service page: its address with the broker id, user and language. */
public class AutochartistLink extends ExternalLink {
    protected String link;
    protected String brokerId;
    protected String user;

    @Override
    public void refresh() {
        Uri.Builder builder = Uri.parse(link == null ? "" : link).buildUpon();
        if (brokerId != null) {
            builder.appendQueryParameter("broker_id", brokerId);
        }
        if (user != null) {
            builder.appendQueryParameter("user", user);
        }
        builder.appendQueryParameter("locale", Locale.getDefault().getLanguage());
        url = builder.build().toString();
    }
}
