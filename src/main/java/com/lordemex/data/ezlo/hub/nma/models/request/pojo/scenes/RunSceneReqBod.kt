/*
 * Builds the hub.scenes.run request body for one scene, wrapping the scene id in Params and
 * deriving the request id from the method name.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RunSceneReqBod(sceneId: String) : IRequestBody {
    override var method: String = "hub.scenes.run"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(
        sceneId
    )

    class Params(
        val sceneId: String
    ) : Serializable
}
