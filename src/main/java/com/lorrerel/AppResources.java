package com.lorrerel;

/** Holds the app's view ids as {@link ViewIds}. */
public final class AppResources {
    private AppResources() {
    }

    public static class ViewIds extends com.lorrerel.ViewIds {
    }
}
