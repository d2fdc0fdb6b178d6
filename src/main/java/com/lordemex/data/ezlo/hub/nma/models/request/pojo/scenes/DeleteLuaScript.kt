/*
 * Builds the request body that deletes one script by its identifier.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeleteLuaScript(scriptId: String) : IRequestBody {

    override var method = "hub.scenes.scripts.delete"
    override var id = RequestUtils.generateId(method)
    var params = Params(scriptId)

    /**
     * Makes params an object with a single _id field rather than a bare string.
     */
    class Params(
        val _id: String
    ): Serializable
}
