/*
 * Builds the request body that lists every scene and needs no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetSceneList : IRequestBody {

    override var method: String = "hub.scenes.list"
    override var id: String = RequestUtils.generateId(method)
    var params = Params()

    /**
     * Has no fields, so the body still carries a params value while giving no filters.
     */
    class Params : Serializable
}
