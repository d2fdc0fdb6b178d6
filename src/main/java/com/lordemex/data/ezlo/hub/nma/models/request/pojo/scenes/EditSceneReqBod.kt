/*
 * Builds the request body that replaces an existing scene's content.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class EditSceneReqBod(sceneId: String, hubScene: HubScene) : IRequestBody {

    override var method: String = "hub.scenes.edit"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(sceneId, hubScene)

    /**
     * Pairs the target scene identifier with the full replacement scene, which is sent under the
     * key eo.
     */
    class Params(
        val _id: String,
        val eo: HubScene
    ): Serializable
}
