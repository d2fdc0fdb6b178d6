/*
 * Builds the request body that sets whether a scene is enabled.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class EnabledSceneReqBody(sceneId: String, isEnabled: Boolean) : IRequestBody {

    override var method: String = "hub.scenes.enabled.set"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(sceneId, isEnabled)

    /**
     * Carries the scene identifier and the caller's boolean as given, so one class serves both
     * enabling and disabling.
     */
    class Params(
        val _id: String,
        val enabled: Boolean
    ): Serializable
}
