package com.lorrerel.profinanceapi.cluster

/** Identifies one server connection by the address and port it goes to. */
data class ConnectionKey(val host: String, val port: Int)
