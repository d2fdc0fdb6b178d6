/*
 * Mutable holder whose defaults allow building it with no arguments: _id is null and reason is
 * false.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ItemGateWayUpdated(
    var _id: String? = null,
    var reason:Boolean = false
)
