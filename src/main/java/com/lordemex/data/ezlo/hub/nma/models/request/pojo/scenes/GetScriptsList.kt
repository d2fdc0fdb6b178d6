/*
 * Builds the request body that lists scripts and takes no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetScriptsList : IRequestBody {

    override var method = "hub.scenes.scripts.list"
    override var id = RequestUtils.generateId(method)
    var params = Params()

    /**
     * Empty, so params is present but carries no values.
     */
    class Params(): Serializable
}
