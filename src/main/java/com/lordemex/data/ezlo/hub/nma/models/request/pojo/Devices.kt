/*
 * Builds a request body for listing hub devices. The method takes no arguments, so init sets
 * params to an empty serializable Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Devices() : IRequestBody {

    var params: Params
    override var method: String = "hub.devices.list"
    override var id: String = RequestUtils.generateId(method)

    class Params() : Serializable
    init {
        params = Params()
    }
}
