package com.lorrerel;

/** Holds the app's view ids as {@link ViewIds}. */
public final class ModuleResources {
    private ModuleResources() {
    }

    public static class ViewIds extends com.lorrerel.ViewIds {
    }
}
