/*
 * Request for the list of wifi security options. It is marked blocking through
 * IBlockingRequestBody, and params is built with no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetSecurityList : IBlockingRequestBody {
    override var method: String = "hub.network.wifi.try_connect.wifi.security.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params()
}
