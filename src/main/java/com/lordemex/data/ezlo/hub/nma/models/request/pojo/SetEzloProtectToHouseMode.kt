/*
 * Builds a request that turns the protect flag on or off for one house mode; the enabled argument
 * is sent under the name protect, next to modeId.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

// Включить/Выключить флаг протекта в конкретном режиме
class SetEzloProtectToHouseMode(modeId: String, enabled: Boolean) : IRequestBody {
    override var method: String = "hub.modes.protect.set"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params(modeId, enabled)

    data class Params(
            // id режима
            val modeId: String,
            // Флаг протекта
            val protect: Boolean
    ) : Serializable
}
