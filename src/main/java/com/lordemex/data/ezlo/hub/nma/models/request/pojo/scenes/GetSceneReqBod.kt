/*
 * Builds the request body that fetches one scene by its identifier.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetSceneReqBod(sceneId: String) : IRequestBody {

    override var method: String = "hub.scenes.get"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(sceneId)

    /**
     * Wraps the scene identifier as the single _id field of params.
     */
    class Params(
        val _id: String
    ) : Serializable
}
