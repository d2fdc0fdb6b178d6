/*
 * Room record whose fields all default to empty strings; it can be converted to Room.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.service.mios.models.controller.userdata.http.Room

data class EzloRoom(
    var _id: String = "",
    var name: String = "",
    var imageId: String = "",
    var subtype: String = "",
    val type: String = "",
    val view: String = ""
) : IResult {
    fun toRoom(): Room {
        // Only _id and name carry over; the third argument is always 0.
        return Room(_id, name, 0)
    }
}
