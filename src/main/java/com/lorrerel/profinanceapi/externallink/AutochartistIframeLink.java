package com.lorrerel.profinanceapi.externallink;

/** The same service shown in an embedded frame: the page asks for the frame layout. */
public final class AutochartistIframeLink extends AutochartistLink {
    @Override
    public void refresh() {
        super.refresh();
        url = url + (url.contains("?") ? "&" : "?") + "layout=iframe";
    }
}
