package com.lordemex.data.ezlo.hub.nma.connection.local

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A controller found on the local network; hostname, firmware, vendor and type default to empty
 * strings when the constructor omits them.
 */
data class LocalControllerInfo(
    @JsonProperty("ip")
    val ip: String,
    @JsonProperty("port")
    val port: String,
    @JsonProperty("hostname")
    val hostname: String = "",
    @JsonProperty("serial")
    val serial: String,
    @JsonProperty("firmware")
    val firmware: String = "",
    @JsonProperty("vendor")
    val vendor: String = "",
    @JsonProperty("type")
    val type: String = ""
)
