/*
 * Builds a request body that lists hub features. It takes no arguments, so init fills params with
 * an empty serializable Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Features : IRequestBody {

    var params: Params
    override var method: String = "hub.features.list"
    override var id: String = RequestUtils.generateId(method)

    class Params : Serializable
    init {
        params = Params()
    }
}
