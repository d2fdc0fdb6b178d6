/*
 * Builds a request that sets Z-Wave node provisioning from Params the caller builds in advance.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class UpdateProvisioning(val params: Params) : IRequestBody {
    override var method = "hub.addons.zwave.nodes.provisioning.set"
    override var id = RequestUtils.generateId(method)

    /**
     * Only _id is required, and every other field defaults to null, so a caller can pass _id alone
     * or add any subset of the rest.
     */
    data class Params(
        val _id: String,
        val product: Product? = null,
        val type: Type? = null,
        val maxRequestInterval: Int? = null,
        val uuid: String? = null,
        val name: String? = null,
        val room: String? = null,
        val securityModes: List<String>? = null
    )
}
