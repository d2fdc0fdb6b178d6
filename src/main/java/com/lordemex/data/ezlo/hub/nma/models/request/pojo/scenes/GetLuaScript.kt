/*
 * Builds the request body that fetches one script by its identifier.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetLuaScript(scriptId: String) : IRequestBody {

    override var method = "hub.scenes.scripts.get"
    /**
     * Set once when the object is built, so a later change to method leaves this id unchanged.
     */
    override var id = RequestUtils.generateId(method)
    var params = Params(scriptId)

    class Params(
        val _id: String
    ): Serializable
}
