/*
 * Request body for listing the hub's rooms; its params field is always an empty Serializable
 * object.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ListOfRooms : IRequestBody {
    override var method: String = "hub.room.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params()

    class Params : Serializable
}
