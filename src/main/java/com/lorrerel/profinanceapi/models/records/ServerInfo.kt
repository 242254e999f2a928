/*
 * Holds one server entry, read from or written as a pipe-separated settings string in the order
 * alias, baseUri, secure and isHTTP. toString writes the same order the string constructor reads,
 * so an entry can be saved and parsed back. The addresses getter turns the comma-separated host
 * list in baseUri into socket addresses and does a fresh DNS lookup on each read. isSecureDomain
 * reads those addresses and the global setting manager to check every host against the configured
 * secure domain.
 */
package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.ServerApi
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException

class ServerInfo {

    val alias: String
    val baseUri: String
    val secure: Boolean

    fun isSecure(): Boolean = secure
    val isHTTP: Boolean
    var connectedInetAddress: InetAddress? = null
    var connectedPort: Int = 0

    constructor(settingsString: String) {
        // Trailing empty tokens are dropped. With fewer than two tokens, alias and baseUri stay
        // empty and both flags stay false. For example, "Main|host1:8443|true" gives alias Main,
        // secure true and isHTTP false.
        val tokens = settingsString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
        var alias = ""
        var baseUri = ""
        var secure = false
        var isHTTP = false
        if (tokens.size > 1) {
            alias = tokens[0]
            baseUri = tokens[1]
            // Only the exact lowercase "true" sets a flag, so "True" or "1" leave it false.
            if (tokens.size > 2 && tokens[2] == "true") {
                secure = true
            }
            if (tokens.size > 3 && tokens[3] == "true") {
                isHTTP = true
            }
        }
        this.alias = alias
        this.baseUri = baseUri
        this.secure = secure
        this.isHTTP = isHTTP
    }

    constructor(_alias: String, _baseUri: String, _secure: Boolean, _isHTTP: Boolean) {
        alias = _alias
        baseUri = _baseUri
        secure = _secure
        isHTTP = _isHTTP
    }

    /**
     * Returns true only if every resolved address passes the check, and also returns true when no
     * address resolves. Reading hostName may cause a reverse DNS lookup.
     */
    fun isSecureDomain(): Boolean {
        val settings = ServerApi.settingManager
        val trustedDomainsList = if (settings.isSecureDomainEnabled) listOf(settings.secureDomainName) else emptyList()
        var isSecureDomain = true
        for (address in addresses) {
            // An empty list of trusted domains, or an empty domain name, accepts every host
            var curSecure = trustedDomainsList.isEmpty()
            for (secDomain in trustedDomainsList) {
                // A leading dot is added when it is missing, so "d.net" and ".d.net" both match
                // "api.d.net" but not "xd.net".
                if (curSecure || secDomain.isEmpty() || address.hostName == secDomain || address.hostName.endsWith(if (secDomain.startsWith(".")) secDomain else ".$secDomain")) curSecure = true
            }
            isSecureDomain = isSecureDomain && curSecure
        }
        return isSecureDomain
    }

    /**
     * A spec "h:8080" gives port 8080, and a bare "h" gives 443 if secure or 80 if not. A
     * non-numeric port throws NumberFormatException out of this getter, because only
     * UnknownHostException is caught.
     */
    val addresses: ArrayList<InetSocketAddress>
        get() {
            val split = baseUri.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val adds = ArrayList<InetSocketAddress>()
            for (spec in split) {
                val hostParts = spec.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                var host = ""
                var port = if (secure) 443 else 80
                if (hostParts.size == 2) {
                    host = hostParts[0]
                    port = Integer.parseInt(hostParts[1])
                } else if (hostParts.size == 1) {
                    host = hostParts[0]
                }
                try {
                    for (inetAddress in InetAddress.getAllByName(host)) {
                        adds.add(InetSocketAddress(inetAddress, port))
                    }
                } catch (ue: UnknownHostException) {
                    // hosts that cannot be resolved are skipped
                }

            }
            return adds
        }

    override fun toString(): String {
        return alias + "|" + baseUri + "|" + secure + "|" + isHTTP
    }
}
