/*
 * Builds a blocking request body asking the hub to reset the network interface named by
 * interfaceId, carried in params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ResetNetwork(interfaceId: String) : IBlockingRequestBody {
    override var method = "hub.network.reset"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(interfaceId)

    class Params(var interfaceId: String) : Serializable
}
