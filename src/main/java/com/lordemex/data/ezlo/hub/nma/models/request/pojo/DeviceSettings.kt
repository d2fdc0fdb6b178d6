/*
 * Builds a request body that asks the hub for the settings of one device. The constructor wraps
 * the single device id in the deviceIds list carried by params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeviceSettings : IRequestBody {

    override var method = "hub.device.settings.list"
    /**
     * Initializers run in declaration order, so method is already set when it is passed in to
     * produce the id.
     */
    override var id = RequestUtils.generateId(method)
    var params: DeviceSettings.Params

    data class Params(
        val deviceIds: List<String>
    ) : Serializable

    constructor(deviceId: String) : super() {
        params = DeviceSettings.Params(listOf(deviceId))
    }
}
