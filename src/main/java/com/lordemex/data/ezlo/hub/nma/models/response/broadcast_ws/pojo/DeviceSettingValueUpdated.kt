/*
 * Holds a new setting value for a device; value is untyped and status may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DeviceSettingValueUpdated(
    val _id: String,
    val deviceId: String,
    val value: Any,
    val status: String?
)
