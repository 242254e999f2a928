package com.lorrerel.profinanceapi.externallink;

import android.net.Uri;

/** The research portal of a provider: its address with the partner id and the session token. */
public final class TradingCentralLink extends ExternalLink {
    private String link;
    private String partnerId;
    private String token;

    @Override
    public void refresh() {
        Uri.Builder builder = Uri.parse(link == null ? "" : link).buildUpon();
        if (partnerId != null) {
            builder.appendQueryParameter("partner", partnerId);
        }
        if (token != null) {
            builder.appendQueryParameter("token", token);
        }
        url = builder.build().toString();
    }
}
