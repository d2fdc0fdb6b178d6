/*
 * Holds a mutable list of device strings, which is empty by default.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class FavoriteAdded(
    var devices: MutableList<String> = mutableListOf()
)
