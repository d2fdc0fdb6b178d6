/*
 * Builds the hub request that removes one device from a mode's disarmed devices, passing the mode
 * id and device id in serializable params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RemoveDeviceFromDisarmed(modeId: String, deviceId: String) : IRequestBody {
    override var method: String = "hub.modes.disarmed_devices.remove"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(modeId, deviceId)

    data class Params(
        val modeId: String,
        val deviceId: String
    ) : Serializable
}
