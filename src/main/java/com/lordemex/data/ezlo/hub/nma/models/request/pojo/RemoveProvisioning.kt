/*
 * Wraps caller-built params holding a list of provisioning strings; the list is not checked here,
 * so an empty list is kept as given.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class RemoveProvisioning(val params: Params) : IRequestBody {
    override var method: String = "hub.addons.zwave.nodes.provisioning.remove"
    override var id: String = RequestUtils.generateId(method)

    data class Params(val provisioning: List<String>)
}
