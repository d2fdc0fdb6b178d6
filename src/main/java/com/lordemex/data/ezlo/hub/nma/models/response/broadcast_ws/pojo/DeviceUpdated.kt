/*
 * Holds a partial device update: every field except _id defaults to null, and only status and info
 * can be reassigned.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DeviceUpdated(
    val _id: String = "",
    val armed: Boolean? = null,
    val name: String? = null,
    val reachable: Boolean? = null,
    val roomId: String? = null,
    var status: String? = null,
    var info: Map<String, String>? = null
)
