/*
 * Builds the hub request that assigns a device to a room, sending both ids in serializable params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

/**
 * Place the device to a specific room
 */
class PlaceDeviceIntoRoom(deviceId: String, roomId: String) : IRequestBody {
    override var method: String = "hub.device.room.set"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The device id is stored in the property named _id, not in a property called deviceId.
     */
    var params = Params(deviceId, roomId)

    data class Params(
        val _id: String,
        val roomId: String
    ) : Serializable
}
