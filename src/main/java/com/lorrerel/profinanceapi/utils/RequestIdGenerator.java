package com.lorrerel.profinanceapi.utils;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids for requests, so that a response can be matched to its request. */
public final class RequestIdGenerator {
    private static final AtomicInteger LAST = new AtomicInteger();

    private RequestIdGenerator() {
    }

    /** The next id: positive, never repeated until the int range wraps. */
    public static int next() {
        return LAST.updateAndGet(id -> id == Integer.MAX_VALUE ? 1 : id + 1);
    }
}
