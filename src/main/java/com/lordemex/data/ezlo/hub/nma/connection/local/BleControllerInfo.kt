/*
 * Pairs a controller serial with its Bluetooth MAC address for JSON.
 */
package com.lordemex.data.ezlo.hub.nma.connection.local

import com.fasterxml.jackson.annotation.JsonProperty

data class BleControllerInfo(
    @JsonProperty("serial")
    val serial: String,
    @JsonProperty("mac")
    val mac: String
)
