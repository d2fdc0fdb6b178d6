/*
 * Builds a request that marks one device as favorite or not favorite.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class SetFavorite(deviceId: String, isFavorite: Boolean) : IRequestBody {
    override var method: String = "hub.favorite.set"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(deviceId, isFavorite)

    class Params(deviceId: String, isFavorite: Boolean): Serializable {
        // The list always holds exactly one Device, so each request changes a single device's
        // flag.
        val devices: List<Device> = listOf(Device(deviceId, isFavorite))
    }

    class Device(val _id: String, val favorite: Boolean): Serializable
}
