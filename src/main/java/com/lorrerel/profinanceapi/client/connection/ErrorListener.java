/*
 * Single callback through which a connection passes on a failure.
 */
package com.lorrerel.profinanceapi.client.connection;

public interface ErrorListener {
    void onError(Throwable e);
}
