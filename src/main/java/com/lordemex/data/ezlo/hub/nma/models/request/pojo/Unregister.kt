/*
 * Builds a blocking request for the unregister method, carrying the given serial in params and an
 * id generated from the method name.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Unregister(serial: String) : IBlockingRequestBody {
    override var method = "unregister"
    override var id = RequestUtils.generateId(method)
    var params = Params(serial)

    class Params(var serial: String) : Serializable
}
