/*
 * Request body for "hub.modes.alarms_off.remove" that carries one mode id and one device id under
 * params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class AddAlarmToBeArmed(
  modeId: String,
  deviceId: String
) : IRequestBody {
    override var method: String = "hub.modes.alarms_off.remove"
    /**
     * This must stay below method, because initializers run in order and generateId reads method's
     * value.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        this.params = Params(modeId, deviceId)
    }

  data class Params(
    val modeId: String,
    val deviceId: String,
  ) : Serializable

}
