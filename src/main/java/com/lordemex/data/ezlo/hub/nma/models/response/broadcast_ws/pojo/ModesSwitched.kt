/*
 * Immutable record of a mode switch: from and to values, status and an Int switchToDelay.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ModesSwitched(val from: String, val to: String, val status: String, val switchToDelay: Int)
