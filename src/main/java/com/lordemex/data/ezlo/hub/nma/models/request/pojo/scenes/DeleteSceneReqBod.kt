/*
 * Builds the request body that deletes one scene by its identifier.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeleteSceneReqBod(sceneId: String) : IRequestBody {

    /**
     * Declared above id because id is generated from method, and initializers run top to bottom.
     */
    override var method = "hub.scenes.delete"
    override var id = RequestUtils.generateId(method)
    var params = Params(sceneId)

    class Params(
        val _id: String
    ): Serializable
}
