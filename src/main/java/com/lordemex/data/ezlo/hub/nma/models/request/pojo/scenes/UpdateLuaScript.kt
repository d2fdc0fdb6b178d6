/*
 * Builds the hub.scenes.scripts.set request that stores a script's name and code under its id; all
 * three values go into Params, and the request id derives from the method.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class UpdateLuaScript(scriptId: String, name: String, code: String) : IRequestBody {
    override var method: String = "hub.scenes.scripts.set"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(
        scriptId,
        name, code
    )

    class Params(
        val _id: String,
        val name: String,
        val code: String
    ) : Serializable
}
