package com.lorrerel.profinanceapi.externallink;

import com.lorrerel.profinanceapi.ServerApi;

import java.util.Locale;

/** An address template whose {token} and {lang} parts take the session token and the app language. */
public final class TokenLangExternalLink extends ExternalLink {
    static final String TOKEN = "{token}";
    static final String LANG = "{lang}";
    private String link;

    @Override
    public void refresh() {
        String template = link == null ? "" : link;
        url = template.replace(TOKEN, ServerApi.INSTANCE.getConnectionManager().getToken().getAccessToken())
                .replace(LANG, Locale.getDefault().getLanguage());
    }
}
