/*
 * Builds a blocking request body that lists gateways. It also implements IResult, and init sets
 * params to a fresh Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetGatewaysList : IBlockingRequestBody, IResult {

    override var method = "hub.gateways.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        params = Params()
    }
}
