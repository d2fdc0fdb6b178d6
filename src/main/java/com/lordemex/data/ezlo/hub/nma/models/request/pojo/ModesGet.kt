/*
 * Request body for reading the hub's modes via "hub.modes.get", sending only an empty params
 * object.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ModesGet : IRequestBody {
    override var method: String = "hub.modes.get"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params()

    class Params : Serializable
}
