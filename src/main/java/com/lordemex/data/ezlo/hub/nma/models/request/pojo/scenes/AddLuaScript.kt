/*
 * Builds the hub request body that adds a script, made of a name and its code.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class AddLuaScript(scriptName: String, scriptCode: String) : IRequestBody {

    override var method = "hub.scenes.scripts.add"
    /**
     * Must stay below method, since initializers run in order and would otherwise read an unset
     * method.
     */
    override var id = RequestUtils.generateId(method)
    var params = Params(scriptName, scriptCode)

    class Params(
        val name: String,
        val code: String
    ): Serializable
}
