/*
 * Builds a request carrying a mode id and a device id as params for the alarms_off add call on the
 * hub.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RemoveAlarmToBeArmed(modeId: String, deviceId: String) : IRequestBody {
    override var method: String = "hub.modes.alarms_off.add"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(modeId, deviceId)

    data class Params(
        val modeId: String,
        val deviceId: String
    ) : Serializable
}
