/*
 * Builds the hub request that sets the delay before switching modes; the integer is sent as given,
 * without any range check.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DelayToSwitchMode (
    switchToDelay: Int
) : IRequestBody {
    override var method: String = "hub.modes.switch_to_delay.set"

    override var id: String = RequestUtils.generateId(method)
    data class Params (
        val switchToDelay: Int,
    ) : Serializable

    var params: Params = Params( switchToDelay)
}
