/*
 * Request body asking for the Z-Wave node provisioning list; params is an empty Serializable
 * object, so it carries no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class ListProvisioning : IRequestBody {
    override var method: String = "hub.addons.zwave.nodes.provisioning.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params()

    class Params : Serializable
}
