/*
 * Marks or unmarks several devices as favorites in one request; each Device pairs an id with its
 * own favorite flag.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetDeviceFavorite(devices: List<Device>) : IRequestBody {
    override var method = "hub.favorite.set"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(devices)

    data class Params(val devices: List<Device>) : Serializable

    data class Device(val _id: String, val favorite: Boolean) : Serializable
}
