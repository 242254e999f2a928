package com.lorrerel.profinanceapi.managers.connection

import com.lorrerel.profinanceapi.ServerApi

/** The client's network as the connection manager knows it: the public IP the client is seen from. */
class NetworkManager(private val connectionManager: ConnectionManager) {
    /** Reports the public IP the connection manager holds now ("0.0.0.0" when no address gave one) to the event log. */
    fun refresh() {
        ServerApi.INSTANCE.eventManager.logDebug("NetworkManager", "Public IP: ${connectionManager.publicIp}")
    }
}
