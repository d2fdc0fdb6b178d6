/*
 * Describes an edited room in which _id is non-null and every other field is nullable.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class RoomEdited(
    var _id: String = "",

    var imageId: String? = null,

    var name: String? = null,

    var subtype: String? = null,

    var type: String? = null
)
