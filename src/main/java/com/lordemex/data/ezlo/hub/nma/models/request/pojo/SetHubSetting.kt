/*
 * Builds a request that sets the hub setting called name to a string value, passing both unchanged
 * into params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class SetHubSetting(name: String, value: String): IRequestBody {
    override var method: String = "hub.setting.value.set"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(name, value)

    class Params(var name: String, var value: String): Serializable
}
