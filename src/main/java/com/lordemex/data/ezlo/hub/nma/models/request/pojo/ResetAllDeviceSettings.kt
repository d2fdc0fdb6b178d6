/*
 * Builds the hub request that resets the settings of one device, sending only its device id in
 * params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class ResetAllDeviceSettings(deviceId: String) : IRequestBody {
    override var method: String = "hub.device.setting.reset"
    override var id: String = RequestUtils.generateId(method)
    /**
     * params is a var, so the device id can be replaced after construction without changing the
     * already computed id.
     */
    var params = Params(deviceId)

    data class Params(
        val deviceId: String
    ) : Serializable
}
