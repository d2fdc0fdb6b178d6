/*
 * Builds the hub request that sets the modes alarm delay; the integer passes through unchanged,
 * with no range check here.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DelayToBeNotifiedUser(
    alarmDelay: Int
) : IRequestBody {
    override var method: String = "hub.modes.alarm_delay.set"

    override var id: String = RequestUtils.generateId(method)
    data class Params (
        val alarmDelay: Int,
    ) : Serializable

    var params: Params = Params( alarmDelay)
}
