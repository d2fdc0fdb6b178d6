/*
 * Builds a blocking request body that enables or disables one hub network interface; the init
 * block fills method first, then an id derived from it, then params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetNetworkEnabled(interfaceId: String, enabled: EnabledStatus): IBlockingRequestBody {
    override var method: String
    override var id: String
    var params: Params

    init {
        method =  "hub.network.enabled.set"
        id = RequestUtils.generateId(method)
        params = Params(interfaceId, enabled)
    }

    class Params(
        var interfaceId: String,
        var enabled: EnabledStatus
    ) : Serializable
}
