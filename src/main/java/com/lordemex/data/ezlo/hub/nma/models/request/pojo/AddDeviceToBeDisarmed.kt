/*
 * Request body for "hub.modes.disarmed_devices.add" that pairs a mode id with a device id under
 * params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class AddDeviceToBeDisarmed(
  modeId: String,
  deviceId: String
) : IRequestBody {
    override var method: String = "hub.modes.disarmed_devices.add"
    /**
     * This must stay below method, since property initializers run top to bottom and the id is
     * generated from method.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        this.params = Params(modeId, deviceId)
    }

    data class Params(
      val modeId: String,
      val deviceId: String
    ) : Serializable

}
