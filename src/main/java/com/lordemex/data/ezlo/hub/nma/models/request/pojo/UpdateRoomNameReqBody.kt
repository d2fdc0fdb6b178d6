/*
 * Builds the request body that renames a room from a room id and a new name.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class UpdateRoomNameReqBody(id: String, name: String) : IRequestBody {

    override var method: String = "hub.room.name.set"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The constructor's id parameter shadows the property here, so Params gets the room id and not
     * the generated request id.
     */
    var params: Params = Params(id, name)

    class Params(var _id: String, var name: String) : Serializable
}
