/*
 * Immutable pair of a Boolean all flag and a modeId string.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class NotifyAllChanged(val all: Boolean, val modeId: String)
