/*
 * Holds one Z-Wave network discovery record. adapter_id, sid and value have no defaults, so every
 * constructor call must supply them.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ZWaveNetworkDiscovered(
    var _id: String? = null,
    var adapter_id: Int,
    var method: String? = null,
    var serial: String? = null,
    var sid: Int,
    var tech: String? = null,
    var type: String? = null,
    var value: Boolean
)
