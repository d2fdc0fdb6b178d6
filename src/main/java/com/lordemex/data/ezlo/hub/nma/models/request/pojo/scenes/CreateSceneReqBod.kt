/*
 * Builds the request body that creates a scene on the hub.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class CreateSceneReqBod(hubScene: HubSceneCreate) : IRequestBody {

    override var method: String = "hub.scenes.create"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The given scene is used as params directly, with no wrapping Params class.
     */
    var params = hubScene
}
