package com.lorrerel.resources;

/** The app's view ids, as {@link com.lorrerel.ViewIds} holds them. */
public class ViewIds extends com.lorrerel.ViewIds {
}
