/*
 * Pairs a mode id with a disarmed-device value as two required strings.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DeviceAddedToDisarmed(val modeId: String, val disarmedDevice: String)
