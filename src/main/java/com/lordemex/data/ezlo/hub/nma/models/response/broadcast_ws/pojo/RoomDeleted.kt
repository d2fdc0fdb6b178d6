/*
 * Identifies a deleted room solely by its _id string.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class RoomDeleted(
    var _id: String = ""

)
