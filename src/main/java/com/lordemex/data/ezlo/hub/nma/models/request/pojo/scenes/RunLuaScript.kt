/*
 * Builds the hub.scenes.scripts.run request body for one script, wrapping its id in Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RunLuaScript(scriptId: String) : IRequestBody {
    override var method: String = "hub.scenes.scripts.run"
    /**
     * Declared after method because property initializers run in order, so generateId receives the
     * method string.
     */
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(
        scriptId
    )

    class Params(
        val _id: String
    ) : Serializable
}
