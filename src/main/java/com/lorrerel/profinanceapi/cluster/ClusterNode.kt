package com.lorrerel.profinanceapi.cluster

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.ConnectionType
import com.lorrerel.profinanceapi.models.records.ServerInfo
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.group.ClusterNodeGroupBean
import com.lorrerel.profinanceapi.pfix.group.ServerUrlGroupBean

/**
 * A single node of a server cluster, bound to one server URL of its group.
 */
abstract class ClusterNode(
    clusterNodeGroupBean: ClusterNodeGroupBean,
    allowUnCheckedSert: Boolean,
    secure: Boolean,
    isHttp: Boolean,
    mode: Int
) {
    val nodeId: Int = clusterNodeGroupBean.nodeId
    private lateinit var server: String
    lateinit var handler: PFixDataClientHandler
    val nodeLoad: Int
    lateinit var serverInfo: ServerInfo
    private val isHttp: Boolean = false
    private var isSecure: Boolean = false
    protected var allowUnCheckedSert: Boolean = false
        private set
    var isLoggedon: Boolean = false

    init {
        nodeLoad = clusterNodeGroupBean.load
        val grlist = clusterNodeGroupBean.getGroup(12)
        for (i in grlist.indices) {
            val serverUrlGroupBean = grlist[i] as ServerUrlGroupBean
            // A FIX URL is skipped, so it never sets the fields and the scan goes on to the
            // next URL.
            if (serverUrlGroupBean.type == ConnectionType.FIX.ordinal) {
                continue
            }
            // Each pass overwrites the fields, so without a preferred match the last URL scanned
            // wins.
            server = serverUrlGroupBean.getFieldValue(PFixField.FIELD_VALUE) as String
            isSecure = serverUrlGroupBean.type == ConnectionType.PFIXS.ordinal
            this.allowUnCheckedSert = allowUnCheckedSert
            handler = PFixDataClientHandler(nodeId, null, null)
            handler.errorCount = mode
            serverInfo = ServerInfo("cluserNode$nodeId", server, isSecure, isHttp)
            // Stop at the first URL whose security matches the requested one
            val isPreferred: Boolean = if (ServerApi.repositoryManager.settings.isPfixsMode) {
                // In PFIXS mode a quote node takes the first plain URL, whatever secure asks for.
                if (this is ClusterQuoteNode) {
                    !isSecure
                } else {
                    secure == isSecure
                }
            } else {
                secure == isSecure
            }
            if (isPreferred) {
                break
            }
        }
    }

    /**
     * Connects this node to its server.
     */
    abstract fun connect()
}
