/*
 * Pairs an alarms-off device identifier with a mode id; both required.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ArmedSiren(
    val alarmsOffDevice: String, val modeId: String
)
