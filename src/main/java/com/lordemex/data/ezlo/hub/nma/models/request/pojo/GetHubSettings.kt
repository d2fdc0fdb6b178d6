/*
 * Builds a request body for the hub settings list call; init sets params to a fresh Params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class GetHubSettings : IRequestBody {

    override var method = "hub.settings.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        params = Params()
    }
}
