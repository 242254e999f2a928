package com.lorrerel.core.models.data

/**
 * One server connection the user can pick at login: its name, the server's address and the login
 * saved for it. [settings] has ServerInfo's form "name|host:port|secure|isHTTP".
 */
data class ServerConnectionsData(
    val name: String?,
    val settings: String,
    var login: String? = null,
    var password: String? = null
)
