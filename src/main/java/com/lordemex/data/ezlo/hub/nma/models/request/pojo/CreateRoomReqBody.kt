/*
 * Builds the hub request that creates a room named by the caller, with type and subtype fixed to
 * room and an empty image ID.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class CreateRoomReqBody(roomName: String) : IRequestBody {
    override var method: String = "hub.room.create"

    override var id: String = RequestUtils.generateId(method)

    class Params(roomName: String) : Serializable {
        var name: String = roomName
        var subtype: String = "room"
        var type: String = "room"
        var imageId: String = ""

    }

    var params: Params = Params(roomName)
}
