/*
 * Builds a blocking request body for the hub network call; init sets params to a new Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetNetwork : IBlockingRequestBody {

    override var method = "hub.network.get"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        params = Params()
    }
}
