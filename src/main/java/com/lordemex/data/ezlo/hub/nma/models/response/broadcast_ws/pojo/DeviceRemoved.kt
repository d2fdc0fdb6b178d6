/*
 * Identifies a removed device by id, which defaults to an empty string.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DeviceRemoved(var _id: String = "")
