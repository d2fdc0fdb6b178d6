/*
 * Builds a blocking request body that lists the settings of one gateway; it is also marked as an
 * IResult. The constructor wraps the single gateway id in a list.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetGatewaySettings : IBlockingRequestBody, IResult {

    override var method = "hub.gateway.settings.list"
    override var id = RequestUtils.generateId(method)
    var params: Params

    class Params : Serializable {
        var gatewayIds: List<String>

        constructor(gatewayIds: List<String>) {
            this.gatewayIds = gatewayIds
        }
    }

    constructor(gatewayId: String) : super() {
        // Params expects a list, so one id becomes a one-item list; for example, "g1" becomes
        // [g1].
        params = Params(listOf(gatewayId))
    }
}
