/*
 * Builds the request body that turns support over the hub SSH tunnel on or off, sending the flag
 * as params.enabled.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetSupportStatus(status: Boolean) : IRequestBody {
    override var method: String = "hub.ssh_tunnel.support.enabled.set"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(status)

    class Params(
        var enabled: Boolean
    ) : Serializable
}
