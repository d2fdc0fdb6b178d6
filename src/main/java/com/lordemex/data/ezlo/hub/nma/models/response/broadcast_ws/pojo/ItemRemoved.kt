/*
 * Mutable single-field holder whose no-argument constructor gives _id a non-null default.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ItemRemoved(
    var _id: String = "",
)
