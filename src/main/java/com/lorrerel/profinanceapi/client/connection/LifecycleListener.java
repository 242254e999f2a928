/*
 * Notified when a connection finishes opening and after teardown.
 */
package com.lorrerel.profinanceapi.client.connection;

public interface LifecycleListener {
    void onOpen();

    void onClose();
}
