/*
 * Builds a request that arms or disarms one device, sending its id and the armed flag together in
 * params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetArmedSensor(deviceId: String, armed: Boolean) : IRequestBody {
    override var method = "hub.device.armed.set"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(deviceId, armed)

    data class Params(val _id: String, val armed: Boolean) : Serializable
}
