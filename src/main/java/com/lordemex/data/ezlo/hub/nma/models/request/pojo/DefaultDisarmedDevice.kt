/*
 * Builds the hub request that sets, for one mode, whether devices are disarmed by default,
 * carrying both values in an immutable data-class params object.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DefaultDisarmedDevice(
    modeId: String,
    disarmedDefault: Boolean
) : IRequestBody {
    override var method: String = "hub.modes.disarmed_default.set"

    override var id: String = RequestUtils.generateId(method)
    data class Params (
        val modeId: String,
        val disarmedDefault : Boolean
    ) : Serializable

    var params: Params = Params( modeId,disarmedDefault)
}
