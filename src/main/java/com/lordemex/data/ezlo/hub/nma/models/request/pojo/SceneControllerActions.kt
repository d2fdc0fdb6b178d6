/*
 * Requests the list of scene button actions; Params declares no fields, so the request sends no
 * filters.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SceneControllerActions : IRequestBody {
    override var method = "hub.scenes.buttons.actions.list"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params()

    class Params : Serializable
}
